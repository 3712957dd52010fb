// Minecraft stand-in.
package net.minecraft.server.v1_8_R1;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class ChatSerializer {
	/**
	 * Keeps only the text field, unlike Minecraft's full component parsing.
	 */
	public static IChatBaseComponent a(String json) {
		String text = (String) new Yaml().<Map<?, ?>>load(json).get("text");
		return () -> text;
	}
}
