// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

/**
 * Reads nested maps, first layer holding the path winning; Bukkit's class is abstract.
 */
public class FileConfiguration {
	private final Map<?, ?>[] layers;

	public FileConfiguration(Map<?, ?>... layers) {
		this.layers = layers;
	}

	private Object get(String path) {
		for (Object value : layers) {
			for (String key : path.split("\\.")) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
			}
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
