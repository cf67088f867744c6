/*
 * Drives the plug-in with StandInServer console lines and compares everything printed, chat lines
 * and teleports alike, with expected text. start deletes the data folder's files and empties the
 * static Warten, Drinnen and Besitzer collections of Events. It then redirects standard output
 * into out and loads the plug-in into a new server. run resets out before its lines, so each
 * assertion sees only their output; told builds one chat line and read returns a data file's text.
 */
package me.selvevia.YTB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

// The plug-in on the stand-in server, run in target/.
public class ScreenBoxTest {
	/**
	 * PR is the chat prefix with the config's & codes turned into §. BOX and END follow a player's
	 * name when Player.teleport prints a move to the box spawn or to the end spawn that boxes()
	 * stores.
	 */
	static final String PR = "§8[§cScreen§7Box§8] §a", BOX = " -> box 0.0 100.0 0.0 180.0 -20.0\n",
			END = " -> world 1.0 2.0 3.0 0.0 0.0\n", M3 = "§cDu bist nun in der Warteschlange.",
			M5 = "§6Du hast nun 10 Sek Zeit um Screenshots zu machen.", M6 = "§4Diese Box ist zur Zeit nicht besetzt.";
	final File dir = new File("plugins/ScreenBox");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;

	@Before
	public void start() throws Exception {
		for (File f : dir.exists() ? dir.listFiles() : new File[0]) {
			f.delete();
		}
		// These collections are static and outlive each server, so without clearing, a queue or
		// box owner from one test would carry into the next.
		Events.Warten.clear();
		Events.Drinnen.clear();
		Events.Besitzer.clear();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new StandInServer();
		server.load(new File("classes"));
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString("UTF-8");
	}

	/**
	 * told("P", "x") gives "[P] " + PR + "x\n", as Player.sendMessage prints it.
	 */
	static String told(String player, String message) {
		return "[" + player + "] " + PR + message + "\n";
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
	}

	// End spawn, Owner's box and join sign at 5 64 5.
	void boxes() throws Exception {
		// Output is dropped. Only A is op, and the sign stands in world, where every new player
		// starts, so anyone's click at 5 64 5 finds it.
		run("op A", "A tp world 1 2 3", "A /sb setEnd", "A tp box 0 100 0 180 -20", "A /sb setBox Owner", "Owner sign 5 64 5 SB|Owner");
	}

	@Test
	public void startWritesConfigAndKeepsEdits() throws Exception {
		String config = read("config.yml"), m3 = "  '3': '&cDu bist nun in der Warteschlange.'\n";
		assertTrue(config.startsWith("# Plugin by PluginAuthor\n# videos.example/PluginAuthorChannel\nMessage:\n  '1': "));
		assertTrue(config.endsWith("Prefix: '&8[&cScreen&7Box&8] &a'\n"));
		// Drops message 3 and rewords another before a restart. The reply below shows the edited
		// text is used, and the last check shows the missing default written back.
		Files.write(new File(dir, "config.yml").toPath(), config.replace(m3, "").replace("in keiner", "in no").getBytes("UTF-8"));
		server = new StandInServer();
		server.load(new File("classes"));
		assertEquals(told("P", "§cDu bist in no Box."), run("P /sb leave"));
		assertTrue(read("config.yml").contains(m3));
	}

	@Test
	public void helpListsSubcommands() throws Exception {
		String banner = "[P] §c======§8[§4Screen§rBox§8]§c=======\n";
		assertEquals(banner + "[P] §8/sb setEnd\n[P] §8/sb setBox NAME\n[P] §8/sb leave\n" + banner, run("P /sb"));
	}

	@Test
	public void setEndStoresSpawnForAdminsOnly() throws Exception {
		// Without op the command prints nothing and creates no locs.yml.
		assertEquals("", run("P /sb setEnd"));
		assertTrue(!new File(dir, "locs.yml").exists());
		assertEquals("P" + BOX + told("P", "§cDu hast den EndSpawn gesetzt."), run("op P", "P tp box 0 100 0 180 -20", "P /sb setEnd"));
		assertEquals("EndSpawn:\n  world: box\n  x: 0.0\n  y: 100.0\n  z: 0.0\n  yaw: 180.0\n  pitch: -20.0\n", read("locs.yml"));
	}

	@Test
	public void setBoxStoresNamedSpawnForAdminsOnly() throws Exception {
		assertEquals("", run("P /sb setBox Owner"));
		assertTrue(!new File(dir, "locs.yml").exists());
		assertEquals(told("A", "§cDu hast den BoxenSpawn fuer §bOwner §cgesetzt."), run("op A", "A /sb setBox Owner"));
		assertEquals("Owner:\n  world: world\n  x: 0.0\n  y: 64.0\n  z: 0.0\n  yaw: 0.0\n  pitch: 0.0\n", read("locs.yml"));
	}

	@Test
	public void signWithSbAndOwnerBecomesJoinSign() throws Exception {
		assertEquals("sign §8[§aJoin§8]|" + PR + "|Owner|-*-\n", run("O sign 5 64 5 SB|Owner"));
		String m1 = "§cDu musst in der Zweiten Zeile den Ingamenamen des YTers schreiben.";
		assertEquals(told("O", m1) + "sign SB|||\n", run("O sign 6 64 5 SB"));
		assertEquals("sign Hi|Owner||\n", run("O sign 7 64 5 Hi|Owner"));
	}

	@Test
	public void ownerClickEntersOwnBox() throws Exception {
		boxes();
		assertEquals("Owner" + BOX, run("Owner click 5 64 5"));
	}

	@Test
	public void visitorsQueueAndEachGetsTheirTurn() throws Exception {
		boxes();
		assertEquals(told("V1", M6) + "Owner" + BOX, run("V1 click 5 64 5", "Owner click 5 64 5"));
		assertEquals(told("V1", M3), run("V1 click 5 64 5", "tick 9"));
		assertEquals(told("V2", M3) + told("V2", "§cDu bist bereits in der Warteschlange!"), run("V2 click 5 64 5", "V2 click 5 64 5"));
		assertEquals("V1" + BOX + told("V1", M5) + told("V3", M3), run("tick 2", "V3 click 5 64 5"));
		String m4 = "§bDeine Zeit ist abgelaufen.";
		// 200 ticks, the ten seconds of M5 at 20 ticks a second, end V1's turn: V1 goes to the end
		// spawn and the next visitor enters.
		assertEquals("V1" + END + told("V1", m4) + "V3" + BOX + told("V3", M5), run("tick 200"));
		assertEquals("V3" + END + told("V3", m4) + "V2" + BOX + told("V2", M5), run("tick 208"));
		// V1's first task has ended: V1 goes to P's box.
		run("op P", "P /sb setBox P", "P sign 6 64 5 SB|P", "P click 6 64 5", "tick 2", "V1 click 6 64 5");
		assertTrue(run("tick 200").contains("V1 -> world 0.0 64.0"));
	}

	@Test
	public void leaveTakesOwnerOut() throws Exception {
		boxes();
		// Owner moves away by teleport and clicks again from world 0 0 0. The sign is still found,
		// since a click is looked up in the clicker's world, and leave below still treats Owner as
		// inside.
		run("Owner click 5 64 5", "Owner tp world 0 0 0", "Owner click 5 64 5");
		assertEquals("Owner" + END + told("Owner", "§cDu hast die Box verlassen."), run("Owner /sb leave"));
		assertEquals(told("V", M6), run("V click 5 64 5"));
		assertEquals(told("Owner", "§cDu bist in keiner Box."), run("Owner /sb leave"));
	}

	@Test
	public void rightClickOnAirOrPlainSignDoesNothing() throws Exception {
		boxes();
		run("Owner click 5 64 5", "Owner sign 7 64 5 Hi|Owner");
		// 9 9 9 holds no block, so that is a click on air, and 7 64 5 is a sign without SB. With
		// nobody queued, 20 ticks print nothing.
		assertEquals("", run("V click 9 9 9", "V click 7 64 5", "tick 20"));
	}
}
