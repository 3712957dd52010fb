/*
 * Runs the plugin compiled into target/classes on a CraftServer and compares everything printed to
 * standard output with expected transcripts. Each run starts a new server, loads the plugin, joins
 * Steve with fly.toggle and Alex with no permissions, then replays the given lines, each starting
 * with the sender. The config test deletes plugins/Fly/config.yml, checks that loading writes it
 * back, then replaces it and checks that the edited values are used and the file stays as written.
 */
package me.fenmerio.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.junit.Test;

public class FlyTest {
	private final File config = new File("plugins/Fly/config.yml");

	private String run(String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard output is swapped for a UTF-8 buffer before the server is built, so lines
		// printed while loading are captured too, and it is restored only after the last line has
		// run.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A new server for each run makes the plugin load and read its config file again, which
		// the edited-config test relies on.
		CraftServer server = new CraftServer();
		server.load(new File("target/classes"));
		// Words after the player name become that player's permissions.
		server.run("join Steve fly.toggle");
		server.run("join Alex");
		for (String line : lines) {
			server.run(line);
		}
		System.setOut(stdout);
		return out.toString("UTF-8");
	}

	@Test
	public void flyOn() throws Exception {
		assertEquals("[Steve] §aFly on.\n[Steve] allow flight: true\n[Steve] flying: true\n[Steve] sound: NOTE_PLING\n"
				+ "[Steve] TITLE '§aFly on.'\n[Steve] SUBTITLE ''\n", run("Steve fly on"));
	}

	@Test
	public void flyOff() throws Exception {
		assertEquals("[Steve] §cFly off.\n[Steve] allow flight: false\n[Steve] flying: false\n[Steve] sound: NOTE_PLING\n"
				+ "[Steve] TITLE '§cFly off.'\n[Steve] SUBTITLE ''\n", run("Steve fly off"));
	}

	@Test
	public void usage() throws Exception {
		assertEquals("[Steve] §7/fly on|off\n[Steve] §7/fly on|off\n", run("Steve fly", "Steve fly up"));
	}

	@Test
	public void needsAPlayerWithThePermission() throws Exception {
		assertEquals("[Alex] §cNo permission.\n[console] §cYou need to be a player to do this command.\n",
				run("Alex fly on", "console fly on"));
	}

	@Test
	public void savesItsConfigThenReadsItEdited() throws Exception {
		config.delete();
		run();
		assertTrue(config.exists());
		// With dingSound false the sound line should disappear, and toggleOn replaces the on
		// message, trailing backslash included.
		byte[] edited = "Messages:\n  toggleOn: Up's \\\nSettings:\n  dingSound: false".getBytes();
		Files.write(config.toPath(), edited);
		assertEquals("[Steve] Up's \\\n[Steve] allow flight: true\n[Steve] flying: true\n[Steve] TITLE 'Up's \\'\n"
				+ "[Steve] SUBTITLE ''\n[Steve] §7/fly on|off\n",
				run("Steve fly on", "Steve fly"));
		// The plugin must not rewrite a config file that already exists.
		assertArrayEquals(edited, Files.readAllBytes(config.toPath()));
		config.delete();
	}
}
