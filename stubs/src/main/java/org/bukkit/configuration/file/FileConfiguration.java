// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	/**
	 * Dotted paths stay flat keys here, where Bukkit nests them into sections.
	 */
	public void set(String path, Object value) {
		put(path, value);
	}
}
