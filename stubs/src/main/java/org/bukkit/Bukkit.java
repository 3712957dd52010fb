// Bukkit stand-in.
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;

public final class Bukkit {
	private static CraftServer server;

	public static CraftServer getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server, where Bukkit throws on a second call.
	 */
	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}
}
