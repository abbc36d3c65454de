// Stand-in for the game server: loads the plug-in from plugin.yml and plays console lines; main is the start.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final StringBuilder out = new StringBuilder();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				System.out.print(server.run(line));
			}
			catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public Player getPlayer(String name) {
		// In this stub an unknown name creates a new player at 0.5 5 0.5, unlike Bukkit, where
		// getPlayer gives null for a player who is not online.
		return players.computeIfAbsent(name, key -> new Player(name, new Location(world, 0.5D, 5D, 0.5D)));
	}

	public void print(String line) {
		out.append(line).append("\n");
	}

	// plays one console line and gives back what it printed
	public String run(String line) throws Exception {
		out.setLength(0);
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
		}
		else if (words[0].equals("block")) {
			Block block = location(words, 1).getBlock();
			print(block.getTypeId() + ":" + block.getData());
		}
		else if (words[0].equals("set")) {
			location(words, 1).getBlock().setTypeIdAndData(Integer.parseInt(words[4]), (byte) 0, false);
		}
		else if (words[1].startsWith("/") && commands.containsKey(words[1].substring(1))) {
			plugin.onCommand(getPlayer(words[0]), new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
		else if (words[1].startsWith("/")) {
			getPlayer(words[0]).sendMessage("Unknown command");
		}
		else if (words[1].equals("move")) {
			getPlayer(words[0]).teleport(location(words, 2));
			// This move event carries only the player, with no from or to location as in Bukkit's
			// PlayerMoveEvent, so a listener sees the new position through the already teleported
			// player.
			pluginManager.callEvent(new PlayerMoveEvent(getPlayer(words[0])));
		}
		else if (words[1].equals("egg")) {
			print(hit(getPlayer(words[0]), EntityType.EGG, location(words, 2), location(words, 5).toVector()) ? "A chick hatched" : "No chick hatched");
		}
		else {
			print("Unknown line: " + line);
		}
		return out.toString();
	}

	private Location location(String[] words, int from) {
		return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
	}

	// a projectile hits, and an egg then tries to hatch: gives back whether a creature spawned
	public boolean hit(Player shooter, EntityType type, Location location, Vector velocity) throws Exception {
		pluginManager.callEvent(new ProjectileHitEvent(new Projectile(type, location, velocity, shooter)));
		return type == EntityType.EGG && spawn(CreatureSpawnEvent.SpawnReason.EGG);
	}

	public boolean spawn(CreatureSpawnEvent.SpawnReason reason) throws Exception {
		CreatureSpawnEvent event = new CreatureSpawnEvent(reason);
		pluginManager.callEvent(event);
		return !event.isCancelled();
	}
}
