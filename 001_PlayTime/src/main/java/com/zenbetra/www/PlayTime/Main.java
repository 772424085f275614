/*
 * Tracks how long each online player has played, keeping one PlayTime entry per player in a shared
 * list. On join, each entry is seeded from the config's stored seconds under the player's list
 * name, or from zero. A once-per-second scheduled task ticks every entry. On quit and on disable,
 * the totals are written back to the config. The playtime command prints a breakdown for the
 * sender or for another online player.
 */
package com.zenbetra.www.PlayTime;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public final Logger	logger	= Logger.getLogger("Minecraft");
	
	public ArrayList<PlayTime> playTimes = new ArrayList<PlayTime>();
	
	public void onDisable () {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Has Been Disabled!");
		this.save();
	}
	
	public void onEnable () {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() +   pdfFile.getVersion() + " Has Been Enabled!");
		this.getServer().getPluginManager().registerEvents(this, this);
		// Players already online when the plugin enables get the same loading as a fresh join,
		// through a synthetic join event.
		for (Player player : this.getServer().getOnlinePlayers()) {
			this.playerJoin(new PlayerJoinEvent(player));
		}
		
		// Advance every tracked player's play time once per second (20 ticks)
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				
				for (int i = 0; i < playTimes.size(); i++) {
					playTimes.get(i).tick();
				}
				
			}
		}, 0L, 20L);
	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {

		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		// Returning false on any unmatched case lets Bukkit show the command's usage text.
		if (commandLabel.equalsIgnoreCase("playtime")) {
			if (args.length == 0 && player.hasPermission("playtime.check.self")) {
				PlayTime p = getPlayTime(player);
				player.sendMessage(player.getDisplayName() + ChatColor.GOLD + " has been online for:");
				player.sendMessage(ChatColor.GOLD + "" + p.months +" months " + p.weeks +" weeks " + p.days 
						+" days " + p.hours +" hours " + p.minutes +" minutes " + p.seconds +" seconds.");
				return true;
			}
			// The checks short-circuit left to right, so getPlayer is known to be non-null before
			// isOnline or getPlayTime is called on it.
			if (args.length == 1 && player.hasPermission("playtime.check.others") && player.getServer().getPlayer(args[0]) != null && player.getServer().getPlayer(args[0]).isOnline() && getPlayTime(player.getServer().getPlayer(args[0])) != null) {
				PlayTime p = getPlayTime(player.getServer().getPlayer(args[0]));
				player.sendMessage(args[0] + ChatColor.GOLD + " has been online for:");
				player.sendMessage(ChatColor.GOLD + "" + p.months +" months " + p.weeks +" weeks " + p.days 
						+" days " + p.hours +" hours " + p.minutes +" minutes " + p.seconds +" seconds.");
				return true;
			}
		}
		
		return false;
	}
	
	@EventHandler
	public void playerJoin (PlayerJoinEvent event) {
		// A missing key means a first join, so the player starts from 0 seconds.
		if (this.getConfig().get(event.getPlayer().getPlayerListName() + ".playtime") != null) {
			playTimes.add(new PlayTime (event.getPlayer(), this.getConfig().get(event.getPlayer().getPlayerListName() + ".playtime")));
		} else {
			playTimes.add(new PlayTime (event.getPlayer(), 0));
		}
	}
	
	@EventHandler
	public void playerLeave (PlayerQuitEvent event) {
			// Saving before removal keeps the quitting player's total. The save writes every
			// tracked entry, not just this one.
			if (getPlayTime(event.getPlayer()) != null) {
				this.save();
				playTimes.remove(getPlayTime(event.getPlayer()));
			}
		}
	
	public PlayTime getPlayTime (Player player) {
		for (int i = 0; i < playTimes.size(); i++) {
			// This compares by reference and returns the first match, or null when the player has
			// no entry.
			if (playTimes.get(i).player == player) {
				return playTimes.get(i);
			}
		}
		return null;
	}
	
	public void save () {
		for (int i = 0; i < playTimes.size(); i++) {
			// Written on quit and on disable; the key matches the one read on join.
			this.getConfig().set(playTimes.get(i).player.getPlayerListName() + ".playtime", playTimes.get(i).timeInSeconds());
		}
		// set only changes the in-memory config, and this call persists it to disk.
		this.saveConfig();
	}
}
