/*
 * Drives the PlayTime plugin through scripted servers and checks three things: totals restored
 * after a restart, the permission on /playtime for others, and the carry in tick.
 */
package com.zenbetra.www.PlayTime;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The first script line runs before the plugin is loaded, and the rest run after it.
	 */
	private Server start (String... lines) throws Exception {
		Server server = new Server(folder.getRoot());
		server.run(lines[0]);
		server.load(getClass().getClassLoader());
		for (String line : Arrays.asList(lines).subList(1, lines.length)) {
			server.run(line);
		}
		return server;
	}

	private String time (int minutes, int seconds) {
		return "\u00a760 months 0 weeks 0 days 0 hours " + minutes + " minutes " + seconds + " seconds.";
	}

	@Test
	public void timeGoesOnAfterQuitStopAndRejoin () throws Exception {
		// Steve plays 3 seconds and Alex 4 before the stop, and the restart reuses the same
		// folder. One more second then gives 4 and 5.
		start("join Steve", "join Alex", "wait 3", "quit Steve", "wait 1").stop();
		Server server = start("join Steve playtime.check.self", "join Alex playtime.check.self", "wait 1", "chat Steve /playtime", "chat Alex /playtime");
		assertEquals(time(0, 4), server.getPlayer("Steve").messages.get(1));
		assertEquals(time(0, 5), server.getPlayer("Alex").messages.get(1));
	}

	@Test
	public void showsAnotherOnlinePlayerOnlyWithPermission () throws Exception {
		// 65 seconds shows as 1 minute 5. Alex lacks the permission and gets nothing, and asking
		// about Nobody adds nothing to Steve's messages.
		Server server = start("join Steve playtime.check.others", "join Alex", "wait 65", "chat Alex /playtime Steve", "chat Steve /playtime Alex", "chat Steve /playtime Nobody");
		assertEquals(Arrays.asList("Alex\u00a76 has been online for:", time(1, 5)), server.getPlayer("Steve").messages);
		assertEquals(0, server.getPlayer("Alex").messages.size());
	}

	@Test
	public void tickCarriesToAMonth () {
		// 2419199 is one second short of four weeks (2419200), so a single tick carries through
		// every unit.
		PlayTime p = new PlayTime(null, 2419199);
		p.tick();
		assertEquals(1, p.months);
		assertEquals(0, p.weeks + p.days + p.hours + p.minutes + p.seconds);
		assertEquals(2419200, p.timeInSeconds());
	}
}
