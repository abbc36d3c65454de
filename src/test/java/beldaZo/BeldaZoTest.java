package beldaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class BeldaZoTest {

	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server();
	}

	/**
	 * Joins the output of each line in order; a line that prints nothing adds nothing, so an empty
	 * result means every line was silent.
	 */
	private String run(String... lines) throws Exception {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(server.run(line));
		}
		return out.toString();
	}

	@Test
	public void enableAddsPermissionsAndTakesCommands() throws Exception {
		assertNotNull(server.getPluginManager().getPermission("beldazo.walk"));
		assertNotNull(server.getPluginManager().getPermission("beldazo.throw"));
		assertTrue(run("Alex /walkwool").contains("Usage: "));
		assertEquals("Alex: Unknown command\n", run("Alex /fly on"));
	}

	// each printed line holds the fragment in the same place
	private void assertLines(String out, String... fragments) {
		String[] lines = out.split("\n");
		// The count is checked first, so a missing or extra printed line fails with the whole
		// output as the message.
		assertEquals(out, fragments.length, lines.length);
		for (int i = 0; i < lines.length; i++) {
			assertTrue(out, lines[i].contains(fragments[i]));
		}
	}

	private void assertModeCommand(String command) throws Exception {
		String typed = "Alex /" + command + " ";
		// The nine lines pair with the nine fragments by position; for example, the second "on"
		// must print "already enabled!" and "names" must list {Alex, Sam}.
		assertLines(run(typed + "on", typed + "on", typed + "toggle", "Sam /" + command + " on", typed + "names", typed + "off", typed + "toggle", typed + "off", typed + "bogus"), "will now turn", "already enabled!", "on: \u00a7atrue", "Sam: ", "{Alex, Sam}", "no longer", "on: \u00a7afalse", "already disabled!", "Usage: ");
	}

	@Test
	public void walkwoolCommand() throws Exception {
		assertModeCommand("walkwool");
	}

	@Test
	public void eggwoolCommand() throws Exception {
		assertModeCommand("eggwool");
	}

	@Test
	public void modesStayApartAndNeedPermission() throws Exception {
		assertLines(run("Alex /walkwool on", "Alex /eggwool toggle", "Alex /eggwool names"), "now turn", "on: \u00a7afalse", "EggWool: \u00a7a{}");
		server.getPlayer("Bob").setOp(false);
		assertEquals("", run("Bob /walkwool on", "Bob /eggwool on"));
		server.getPlayer("Bob").setOp(true);
		assertLines(run("Bob /walkwool names", "Bob /eggwool names"), "{Alex}", "{}");
	}

	@Test
	public void walkingTurnsBlockUnderFeetIntoWoolFor60Ticks() throws Exception {
		assertLines(run("Alex /walkwool on", "Alex move 0.5 5 0.5", "tick 59", "block 0 4 0", "tick 1", "block 0 4 0"), "now turn", "35:", "2:0");
	}

	@Test
	public void walkingLeavesBedrockAirAndModeOffAlone() throws Exception {
		// Bob never turned the mode on, so his move leaves the grass alone; Alex at y 1 stands
		// over bedrock (7) and is told "not allowed", and at y 7 the block below is air (0).
		assertLines(run("Bob move 0.5 5 0.5", "Alex /walkwool on", "Alex move 0.5 1 0.5", "Alex move 0.5 7 0.5", "block 0 4 0", "block 0 0 0", "block 0 6 0"), "now turn", "not allowed", "2:0", "7:0", "0:0");
	}

	@Test
	public void eggTurnsHitBlockIntoWoolFor60Ticks() throws Exception {
		assertLines(run("Alex /eggwool on", "Alex egg 5.5 5.5 0.5 0 -1 0", "tick 59", "block 5 4 0", "tick 1", "block 5 4 0"), "now turn", "No chick hatched", "35:", "2:0");
	}

	@Test
	public void eggsLeavePlantsBedrockAndOtherThrowsAlone() throws Exception {
		run("Alex /eggwool on", "set 7 5 0 38", "set 6 4 0 0", "set 0 1 0 0");
		server.hit(server.getPlayer("Alex"), EntityType.SNOWBALL, new Location(server.getWorld(), 9.5, 5.5, 0.5), new Vector(0, -1, 0));
		server.hit(null, EntityType.EGG, new Location(server.getWorld(), 11.5, 5.5, 0.5), new Vector(0, -1, 0));
		assertLines(run("Alex egg 6.5 4.5 0.5 1 0 0", "Alex egg 0.5 1.5 0.5 0 -1 0", "block 7 4 0", "block 0 0 0", "block 9 4 0", "block 11 4 0"), "No chick", "not allowed", "No chick", "2:0", "7:0", "2:0", "2:0");
	}

	@Test
	public void eggsHatchNoChicks() throws Exception {
		assertEquals("No chick hatched\n", run("Bob egg 9.5 5.5 0.5 0 -1 0"));
		// A natural spawn still goes ahead, although Bob's egg hatched nothing.
		assertTrue(server.spawn(CreatureSpawnEvent.SpawnReason.NATURAL));
	}
}
