/*
 * Splits a player's total online seconds into months of four weeks, weeks, days, hours, minutes
 * and seconds; tick adds one second with carries, and timeInSeconds folds the fields back into a
 * total.
 */
package com.zenbetra.www.PlayTime;

import org.bukkit.entity.Player;

public class PlayTime {

	public Player player;
	public int months, weeks, days, hours, minutes, seconds;
	
	public PlayTime (Player player, Object time) {
		this.player = player;
		// For example 2419199 seconds gives 0 months, 3 weeks, 6 days, 23 hours, 59 minutes and 59
		// seconds.
		int t = ((Number) time).intValue();
		this.seconds = t % 60;
		this.minutes = t / 60 % 60;
		this.hours = t / 3600 % 24;
		this.days = t / 86400 % 7;
		this.weeks = t / 604800 % 4;
		this.months = t / 2419200;
	}
	
	public void tick () {
		seconds++;
		if (seconds == 60) {
			seconds = 0;
			minutes++;
		}
		if (minutes == 60) {
			minutes = 0;
			hours++;
		}
		if (hours == 24) {
			hours = 0;
			days++;
		}
		if (days == 7) {
			days = 0;
			weeks++;
		}
		if (weeks == 4) {
			weeks = 0;
			months++;
		}
	}
	
	public int timeInSeconds () {
		return ((((months * 4 + weeks) * 7 + days) * 24 + hours) * 60 + minutes) * 60 + seconds;
	}
}
