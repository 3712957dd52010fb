// Minecraft stand-in.
package net.minecraft.server.v1_8_R1;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	/**
	 * Prints the packet as chat instead of sending it.
	 */
	public void sendPacket(PacketPlayOutTitle packet) {
		player.sendMessage(packet.toString());
	}
}
