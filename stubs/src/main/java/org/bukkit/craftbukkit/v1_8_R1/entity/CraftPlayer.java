// CraftBukkit stand-in.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.net.*;
import java.util.*;

import net.minecraft.server.v1_8_R1.*;

import org.bukkit.*;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final EntityPlayer handle = new EntityPlayer();
	private final String name;
	private final List<String> permissions;

	public CraftPlayer(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		handle.playerConnection = new PlayerConnection(this);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Derived from the name, unlike CraftBukkit, which returns the profile's UUID.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public double getHealth() {
		return 20;
	}

	public World getWorld() {
		return () -> "world";
	}

	public Location getLocation() {
		return new Location(0.5, 64, 0.5);
	}

	/**
	 * Setters and playSound only print a line here.
	 */
	public void setAllowFlight(boolean flight) {
		sendMessage("allow flight: " + flight);
	}

	public void setFlying(boolean value) {
		sendMessage("flying: " + value);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound: " + sound);
	}
}
