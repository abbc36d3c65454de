package beldaZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class BeldaZoTest {

	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server();
	}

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
		assertEquals(out, fragments.length, lines.length);
		for (int i = 0; i < lines.length; i++) {
			assertTrue(out, lines[i].contains(fragments[i]));
		}
	}

	private void assertModeCommand(String command) throws Exception {
		String typed = "Alex /" + command + " ";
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
}
