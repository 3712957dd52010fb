// Minecraft stand-in.
package net.minecraft.server.v1_8_R1;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) {
		Map<?, ?> map = new Yaml().load(json);
		String text = (String) map.get("text");
		return () -> text;
	}
}
