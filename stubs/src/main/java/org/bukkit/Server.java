// Stand-in for Bukkit's Server and a Minecraft server's console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private long ticks;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Iterable<Player> getOnlinePlayers() {
		return players.values();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Bukkit returns a task id, but this stub returns nothing and ignores the plugin.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {ticks + delay, period});
	}

	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().<Map<String, Object>>load(loader.getResourceAsStream("plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.values.get("main")).newInstance();
		plugin.init(description, this, new File(pluginsFolder, description.getName()));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = players.get(words[1]);
		if (words[0].equals("join")) {
			player = new Player(words[1], this, Arrays.copyOfRange(words, 2, words.length));
			players.put(words[1], player);
			call(new PlayerJoinEvent(player));
		} else if (words[0].equals("quit")) {
			call(new PlayerQuitEvent(player));
			players.remove(words[1]);
		} else if (words[0].equals("chat") && words[2].startsWith("/")) {
			String label = words[2].substring(1);
			for (JavaPlugin plugin : plugins) {
				if (((Map<?, ?>) plugin.getDescription().values.getOrDefault("commands", Collections.emptyMap())).containsKey(label)) {
					// The result of onCommand is dropped, so a false result sends no usage
					// message, as Bukkit would.
					plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 3, words.length));
				}
			}
		} else if (words[0].equals("chat")) {
			// Handlers run synchronously here and the line reaches every online player. Bukkit
			// fires this event off the main thread and honours its format and recipients.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(words[1].length() + 6));
			call(event);
			for (Player to : players.values()) {
				to.sendMessage("<" + player.getDisplayName() + "> " + event.getMessage());
			}
		} else if (words[0].equals("wait")) {
			// A wait runs all its ticks at once without sleeping, at 20 per second.
			for (long end = ticks + 20 * Long.parseLong(words[1]); ticks < end; ticks++) {
				for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
					if (task.getValue()[0] == ticks) {
						task.getValue()[0] += task.getValue()[1];
						task.getKey().run();
					}
				}
			}
		}
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (String arg : args) {
			server.load(new URLClassLoader(new URL[] {new File(arg).toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null && !line.equals("stop"); line = console.readLine()) {
			server.run(line);
		}
		server.stop();
	}
}
