// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private PluginDescriptionFile description;
	private Server server;
	private File configFile;

	public void init(PluginDescriptionFile description, Server server, File dataFolder) throws IOException {
		this.description = description;
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		if (configFile.exists()) {
			try (Reader reader = new FileReader(configFile)) {
				// Only the file in the data folder is read. Bukkit's getConfig also takes defaults
				// from the config.yml inside the plugin.
				config.putAll(new Yaml().<Map<String, Object>>load(reader));
			}
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(configFile)) {
			writer.write(new Yaml().dumpAsMap(config));
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
