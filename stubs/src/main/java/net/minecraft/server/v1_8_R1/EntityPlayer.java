// Minecraft stand-in.
package net.minecraft.server.v1_8_R1;

public class EntityPlayer {
	public PlayerConnection playerConnection;
	/**
	 * Stays 0 unless set; Minecraft updates it from keep-alive replies.
	 */
	public int ping;
}
