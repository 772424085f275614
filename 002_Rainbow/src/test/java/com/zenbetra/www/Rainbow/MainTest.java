/*
 * Checks that each letter of the word rainbow, in any case, is coloured in chat, while "no
 * rainbows here" passes through unchanged.
 */
package com.zenbetra.www.Rainbow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {

	@Test
	public void coloursEachLetterOfEveryRainbow () throws Exception {
		Server server = new Server(null);
		server.load(getClass().getClassLoader());
		server.run("join Steve");
		server.run("chat Steve Look, a Rainbow and a RAINBOW here");
		server.run("chat Steve no rainbows here");
		// Section signs become ampersands so that each dot in the pattern can match any colour
		// code before a letter, with a reset after the word.
		assertTrue(server.getPlayer("Steve").messages.get(0).replace('\u00a7', '&').matches("<Steve> Look, a &.R&.a&.i&.n&.b&.o&.w&r and a &.R&.A&.I&.N&.B&.O&.W&r here"));
		assertEquals("<Steve> no rainbows here", server.getPlayer("Steve").messages.get(1));
	}
}
