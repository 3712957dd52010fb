// Minecraft stand-in.
package net.minecraft.server.v1_8_R1;

public enum EnumTitleAction {
	/**
	 * Minecraft's enum also has TIMES, CLEAR and RESET.
	 */
	TITLE, SUBTITLE
}
