// Bukkit stand-in.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

/**
 * Far fewer methods than Bukkit's Player.
 */
public interface Player extends CommandSender {
	String getName();

	UUID getUniqueId();

	boolean hasPermission(String name);

	InetSocketAddress getAddress();

	GameMode getGameMode();

	double getHealth();

	World getWorld();

	Location getLocation();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
