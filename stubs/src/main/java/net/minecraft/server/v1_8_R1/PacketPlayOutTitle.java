// Minecraft stand-in.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutTitle {
	private final String shown;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		shown = action + " '" + text.getText() + "'";
	}

	/**
	 * Ignores the fade timings, which Minecraft's packet carries.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this(action, text);
	}

	@Override
	public String toString() {
		return shown;
	}
}
