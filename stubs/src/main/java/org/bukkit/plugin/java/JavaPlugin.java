// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static URLClassLoader loading;
	private static Map<?, ?> loadingDescription;
	private final URLClassLoader loader = loading;
	private final Map<?, ?> description = loadingDescription;
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private FileConfiguration config;

	/**
	 * Uses a plain URLClassLoader, not Bukkit's plugin class loader.
	 */
	public static JavaPlugin load(File file) throws Exception {
		loading = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		loadingDescription = new Yaml().load(loading.getResourceAsStream("plugin.yml"));
		return (JavaPlugin) loading.loadClass((String) loadingDescription.get("main")).newInstance();
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) description.get("commands");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public CraftServer getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				// A broken config.yml throws here, where Bukkit logs the error and falls back to
				// defaults.
				config = new FileConfiguration(configFile.exists() ? new Yaml().load(new FileInputStream(configFile)) : null,
						new Yaml().load(loader.getResourceAsStream("config.yml")));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			try {
				Files.copy(loader.getResourceAsStream("config.yml"), configFile.toPath());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
