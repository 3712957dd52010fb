// CraftBukkit stand-in.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer {
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private final CommandSender console = message -> System.out.println("[console] " + message);

	public CraftServer() {
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		for (String jar : args) {
			server.load(new File(jar));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}

	public void load(File file) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(file);
		for (Object name : plugin.getCommands().keySet()) {
			commands.put((String) name, plugin);
		}
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			players.put(words[1], new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
		JavaPlugin plugin = commands.get(words[words.length > 1 ? 1 : 0]);
		if (sender != null && plugin != null) {
			// Calls the plugin directly, skipping the permission check that Bukkit applies from
			// plugin.yml.
			plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
		}
	}

	/**
	 * Exact, case-sensitive lookup, unlike CraftBukkit, which also matches a name prefix ignoring
	 * case.
	 */
	public CraftPlayer getPlayer(String name) {
		return players.get(name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
