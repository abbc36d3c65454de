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

	@Test
	public void enableAddsPermissionsAndTakesCommands() throws Exception {
		assertNotNull(server.getPluginManager().getPermission("beldazo.walk"));
		assertNotNull(server.getPluginManager().getPermission("beldazo.throw"));
		assertTrue(server.run("Alex /walkwool").contains("Usage: "));
		assertEquals("Alex: Unknown command\n", server.run("Alex /fly on"));
	}
}
