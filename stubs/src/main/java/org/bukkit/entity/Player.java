// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<String>();
	private final String name;
	private final Server server;
	private final List<String> permissions;

	public Player(String name, Server server, String... permissions) {
		this.name = name;
		this.server = server;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String text) {
		System.out.println("[to " + name + "] " + text);
		messages.add(text);
	}

	public String getDisplayName() {
		return name;
	}

	public String getPlayerListName() {
		return name;
	}

	/**
	 * Only the permissions listed at join count. Bukkit also grants them through operator status
	 * and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Server getServer() {
		return server;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}
}
