/*
 * Runs the user-info command of the plugin in target/classes on a CraftServer and checks what it
 * prints, both to players and to the console. JUnit makes a new instance, and so a new server, for
 * each test; run loads the plugin, joins Steve with ui.view and Alex without permissions, then
 * replays the lines.
 */
package me.fenmerio.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.junit.Test;

public class MainTest {
	private final CraftServer server = new CraftServer();

	private String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		server.run("join Steve ui.view");
		server.run("join Alex");
		// Set after the join, because joining creates a new player whose ping starts at 0.
		server.getPlayer("Alex").getHandle().ping = 42;
		for (String line : lines) {
			server.run(line);
		}
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	@Test
	public void showsAnOnlinePlayer() throws Exception {
		String shown = run("Steve ui Alex");
		// The server reports X and Z as 0.5, yet the expected lines show 0; the UUID is read from
		// the same server, so it matches.
		assertTrue(shown, shown.startsWith("[console] §cUser, §6Steve§c Looked up the user: §6Alex§c.\n")
				&& shown.contains("[Steve] §cName: §6Alex\n[Steve] §cUUID: §6" + server.getPlayer("Alex").getUniqueId()
						+ "\n[Steve] §cGamemode: §6SURVIVAL\n[Steve] §cWorld: §6world\n[Steve] §cLocation: §6X: 0 Y: 64 Z: 0\n"
						+ "[Steve] §cHealth: §620\n[Steve] §cIP: §6127.0.0.1\n[Steve] §cPing: §642ms\n"));
	}

	@Test
	public void saysWhenThePlayerIsNotOnline() throws Exception {
		assertEquals("[console] §cUser, §6Steve§c Failed lookup on the user: §6Bob§c.\n"
				+ "[Steve] §7------------- §6User Info§7 -------------\n[Steve] §cSorry the player: §6Bob§c is not online.\n"
				+ "[Steve] §7-----------------------------------\n", run("Steve ui Bob"));
	}

	@Test
	public void refusesWrongUse() throws Exception {
		// Covers the three refusals: no player name, no ui.view permission, and the console as
		// sender.
		assertEquals("[Steve] §cUsage: /ui <player>\n[Alex] §cSorry, you dont have permission to execute this.\n"
				+ "[console] §cSorry, You must be a player to execute this.\n", run("Steve ui", "Alex ui Steve", "console ui Steve"));
	}
}
