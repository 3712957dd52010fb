/*
 * Lets a player turn their own flight on or off with /fly on or /fly off. The chat messages come
 * from the config's Messages keys. Two Settings flags control an optional ding sound and an
 * on-screen title. onCommand checks the sender and the permission, colour-translates the matching
 * message and sends it, then sets the flight flags. sendTitle builds the title packets directly on
 * the player's server connection.
 */
package me.fenmerio.dev;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.IChatBaseComponent;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R1.PlayerConnection;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Fly extends JavaPlugin {

	@Override
	public void onEnable() {

		// Writes the bundled config.yml to the data folder if one is absent, so the Messages and
		// Settings keys exist.
		this.saveDefaultConfig();

	}

	@Override
	public void onDisable() {
	}

	/**
	 * These are set when the plugin instance is constructed; onCommand later overwrites each one
	 * with its colour-translated form.
	 */
	String noPerm = getConfig().getString("Messages.noPerm");
	String toggleOn = getConfig().getString("Messages.toggleOn");
	String toggleOff = getConfig().getString("Messages.toggleOff");
	String usage = getConfig().getString("Messages.usage");

	/**
	 * Sends the title and the subtitle as two separate packets, and only the title packet carries
	 * the fade-in, stay and fade-out times.
	 */
	public static void sendTitle(Player player, String title, String subtitle, int fadein, int show, int fadeout) {
		CraftPlayer craftplayer = ((CraftPlayer) player);
		PlayerConnection connection = craftplayer.getHandle().playerConnection;

		// Backslashes are escaped before quotes so the added escapes are not doubled; for example,
		// a"b becomes {"text": "a\"b"}.
		IChatBaseComponent titleJSON = ChatSerializer
				.a("{\"text\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
		IChatBaseComponent subtitleJSON = ChatSerializer
				.a("{\"text\": \"" + subtitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");

		PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, titleJSON, fadein, show, fadeout);
		PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, subtitleJSON);

		connection.sendPacket(titlePacket);
		connection.sendPacket(subtitlePacket);

	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("fly")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("fly.toggle")) {

					// Only a single argument of on or off, in any letter case, changes flight;
					// anything else gets the usage message.
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("off")) {
							toggleOff = ChatColor.translateAlternateColorCodes('&', toggleOff);
							p.sendMessage(toggleOff);
							p.setAllowFlight(false);
							p.setFlying(false);
							if (getConfig().getBoolean("Settings.dingSound")) {
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 30.0F, 30.0F);
							}
							if (getConfig().getBoolean("Settings.titleMSG")) {
								// The times are in ticks, so 50 each gives 2.5 seconds each of
								// fade-in, display and fade-out.
								sendTitle(p, toggleOff, "", 50, 50, 50);
							}
						} else if (args[0].equalsIgnoreCase("on")) {
							toggleOn = ChatColor.translateAlternateColorCodes('&', toggleOn);
							p.sendMessage(toggleOn);
							p.setAllowFlight(true);
							// Puts the player into flight at once rather than only allowing it.
							p.setFlying(true);
							if (getConfig().getBoolean("Settings.dingSound")) {
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 30.0F, 30.0F);
							}
							if (getConfig().getBoolean("Settings.titleMSG")) {
								sendTitle(p, toggleOn, "", 50, 50, 50);
							}

						} else {
							usage = ChatColor.translateAlternateColorCodes('&', usage);
							p.sendMessage(usage);

						}
					} else {
						usage = ChatColor.translateAlternateColorCodes('&', usage);
						p.sendMessage(usage);
					}

				} else {
					noPerm = ChatColor.translateAlternateColorCodes('&', noPerm);
					p.sendMessage(noPerm);

				}
			} else {
				// The console and other non-player senders land here.
				sender.sendMessage(ChatColor.RED + "You need to be a player to do this command.");
			}
		}
		return false;

	}
}
