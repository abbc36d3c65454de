/*
 * Turns blocks into randomly coloured wool for a few seconds, either the block under a player who
 * has walk mode on or the block an egg from a player in egg mode lands on. The walkwool and
 * eggwool commands add or remove the sender's name in the two maps, and the move and projectile
 * handlers only act for names found there. Each change captures the block's original id and data
 * and schedules a main-thread task 60 ticks later to put them back. Every egg-caused creature
 * spawn is cancelled.
 */
package beldaZo;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;

public class BeldaZo extends JavaPlugin implements Listener {

	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Used as sets of player names, values always null: walkHashMap for walk mode, eggHashMap for
	 * egg mode.
	 */
	public final HashMap<String, UUID> walkHashMap = new HashMap<String, UUID>();
	public final HashMap<String, UUID> eggHashMap = new HashMap<String, UUID>();
	public static boolean isHatching = false;
	/**
	 * Holds the name of the player who most recently ran a command; onCommand sets it first and
	 * then uses it as the key for every map lookup and change.
	 */
	public static String pName;

	@Override
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();
		// Registers this instance as the listener, so its three event handlers receive events.
		pm.registerEvents(this, this);
		// These nodes are what the handlers and commands check with hasPermission.
		pm.addPermission(new Permission("beldazo.walk"));
		pm.addPermission(new Permission("beldazo.throw"));
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent event) {
		// Projectiles not shot by a player are ignored.
		if (!(event.getEntity().getShooter() instanceof Player)) {
			return;
		}
		Player player = (Player) event.getEntity().getShooter();
		EntityType projectileType = event.getEntity().getType();
		Entity projectile = event.getEntity();
		// Walks at most 4 blocks forward from the projectile along its normalized velocity, so the
		// block it struck is found even if the projectile stopped just short of it.
		BlockIterator iterator = new BlockIterator(projectile.getWorld(), projectile.getLocation().toVector(), projectile.getVelocity().normalize(), 0.0D, 4);
		Block hitBlock = null;
		Random random = new Random();
		// nextInt(16) gives 0 to 15, used as the wool data value that picks the colour.
		final byte wool = (byte) random.nextInt(16);
		// Walk along the flight path until the first non-air block
		while (iterator.hasNext()) {
			hitBlock = iterator.next();
			if (hitBlock.getTypeId() != 0)
				break;
		}
		// Copied into finals so the restore task can capture them.
		final Block targetBlock = hitBlock;
		final int blockId = targetBlock.getTypeId();
		// Id of the block directly above the target; for a target at y=64 this reads y=65, and the
		// change is refused when that id is in the list below.
		final int flower = targetBlock.getLocation().add(0D, 1D, 0D).getBlock().getTypeId();
		// Data is saved before the change so the restore puts back the same variant and not only
		// the type.
		final byte blockData = targetBlock.getData();
		if (player.hasPermission("beldazo.throw")) {
			if (eggHashMap.containsKey(player.getName())) {
				if (projectileType == EntityType.EGG) {
					// A target whose id is in this list is left alone; id 7 is the one the else
					// branch reports to the player.
					if (blockId != 7 && blockId != 35 && blockId != 54 && blockId != 146 && blockId != 331 && blockId != 356 && blockId != 404 && blockId != 54 && blockId != 146 && blockId != Material.CROPS.getId() && blockId != Material.CARROT.getId() && blockId != Material.POTATO.getId() && blockId != Material.MELON_STEM.getId() && blockId != Material.PUMPKIN_STEM.getId()) {
						if (flower != 6 && flower != 31 && flower != 32 && flower != 37 && flower != 38 && flower != 39 && flower != 81 && flower != 111 && flower != 175 && flower != Material.CROPS.getId() && flower != Material.CARROT.getId() && flower != Material.POTATO.getId() && flower != Material.MELON_STEM.getId() && flower != Material.PUMPKIN_STEM.getId()) {
							// The final true applies physics updates to neighbouring blocks.
							targetBlock.setTypeIdAndData(Material.WOOL.getId(), wool, true);
							// Restore the original block after 60 ticks
							Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
								@Override
								public void run() {
									targetBlock.setTypeIdAndData(blockId, blockData, true);
								}
							}, 60L);
						}
					}
					else {
						// Other excluded ids are skipped without any message.
						if (blockId == 7) {
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "You are not allowed to change Bedrock!");
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onCreatureSpawn(CreatureSpawnEvent event) {
		// Applies to every egg from any thrower, not only players in egg mode, so thrown eggs
		// never hatch creatures.
		if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.EGG) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		final Player player = event.getPlayer();
		final Location location = player.getLocation();
		// Half a block below the feet picks the block being stood on; feet at y=64.0 give y=63.5,
		// which lies in block 63.
		final Block block = location.subtract(0D, .5D, 0D).getBlock();
		final byte blockData = block.getData();
		final int blockId = block.getTypeId();
		Random random = new Random();
		// The colour is picked on every move event, even when nothing is changed.
		final byte wool = (byte) random.nextInt(16);
		final int flower = block.getLocation().add(0D, 1D, 0D).getBlock().getTypeId();
		// Move events fire for small steps and head turns too, so this runs very often for an
		// enrolled player.
		if (player.hasPermission("beldazo.walk")) {
			if (walkHashMap.containsKey(player.getName())) {
				// Id 0 is also excluded here, so nothing happens while the block below is air, for
				// example mid-jump.
				if (blockId != 7 && blockId != 0 && blockId != 35 && blockId != 54 && blockId != 146 && blockId != 331 && blockId != 356 && blockId != 404 && blockId != Material.CROPS.getId() && blockId != Material.CARROT.getId() && blockId != Material.POTATO.getId() && blockId != Material.MELON_STEM.getId() && blockId != Material.PUMPKIN_STEM.getId()) {
					// Same list as the egg handler plus sugar cane.
					if (flower != 6 && flower != 31 && flower != 32 && flower != 37 && flower != 38 && flower != 39 && flower != 81 && flower != 111 && flower != 175 && flower != Material.SUGAR_CANE_BLOCK.getId() && flower != Material.CROPS.getId() && flower != Material.CARROT.getId() && flower != Material.POTATO.getId() && flower != Material.MELON_STEM.getId() && flower != Material.PUMPKIN_STEM.getId()) {
						block.setTypeIdAndData(Material.WOOL.getId(), wool, true);
						// Restore the original block after 60 ticks
						Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
							@Override
							public void run() {
								block.setTypeIdAndData(blockId, blockData, true);
							}
						}, 60L);
					}

				}
				else {
					// Only id 7 produces a message; the rest are skipped silently.
					if (blockId == 7) {
						player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "You are not allowed to change Bedrock!");
					}
				}
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get no reply.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			pName = player.getName();
			boolean walk = false;
			boolean eggT = false;

			// Matches the label typed, not the command's registered name.
			if (label.equalsIgnoreCase("walkwool")) {
				if (player.hasPermission("beldazo.walk")) {
					// Anything other than exactly one argument gets the usage message.
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("on")) {
							if (walkHashMap.containsKey(pName)) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "WalkWool is already enabled!");
							}
							else {
								walk = true;
								// The map is used as a set: the value is null and containsKey is
								// the membership test.
								walkHashMap.put(pName, null);
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.AQUA + "Blocks you walk on will now turn into Wool for a couple seconds!");
							}
						}
						else if (args[0].equalsIgnoreCase("off")) {
							if (!walkHashMap.containsKey(pName)) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "WalkWool is already disabled!");
							}
							else {
								walk = false;
								walkHashMap.remove(pName);
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.AQUA + "Blocks you walk on will no longer turn into Wool.");
							}
						}
						else if (args[0].equalsIgnoreCase("toggle")) {
							// Reports the current state without changing it.
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.DARK_PURPLE + "MagicWalk is currently on: " + ChatColor.GREEN + walkHashMap.containsKey(pName));
						}
						else if (args[0].equalsIgnoreCase("names")) {
							// The map prints as "{a=null, b=null}"; removing "=null" leaves "{a,
							// b}".
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.DARK_PURPLE + "Players currently using WalkWool: " + ChatColor.GREEN + walkHashMap.toString().replace("=null", ""));
						}
						else {
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "Usage: " + ChatColor.GREEN + "/walkwool on/off/toggle");
						}

					}
					else {
						player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "Usage: " + ChatColor.GREEN + "/walkwool on/off/toggle");
					}
				}
			}

			else if (label.equalsIgnoreCase("eggwool")) {
				// Without the permission the command does nothing and sends no message.
				if (player.hasPermission("beldazo.throw")) {
					if (args.length == 1) {
						if (args[0].equalsIgnoreCase("on")) {
							if (eggHashMap.containsKey(pName)) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "EggWool is already enabled!");
							}
							else {
								eggT = true;
								eggHashMap.put(pName, null);
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.AQUA + "Blocks you throw an egg at will now turn into Wool for a couple seconds!");
							}
						}
						else if (args[0].equalsIgnoreCase("off")) {
							if (!eggHashMap.containsKey(pName)) {
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + "EggWool is already disabled!");
							}
							else {
								eggT = false;
								eggHashMap.remove(pName);
								player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.AQUA + "Blocks you throw an egg at will no longer turn into Wool.");
							}
						}
						else if (args[0].equalsIgnoreCase("toggle")) {
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.DARK_PURPLE + "MagicThrow is currently on: " + ChatColor.GREEN + eggHashMap.containsKey(pName));
						}
						else if (args[0].equalsIgnoreCase("names")) {
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.DARK_PURPLE + "Players currently using EggWool: " + ChatColor.GREEN + eggHashMap.toString().replace("=null", ""));
						}
						else {
							player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.RED + "Usage: " + ChatColor.GREEN + "/eggwool on/off/toggle");
						}
					}
					else {
						player.sendMessage(ChatColor.RED + "[" + ChatColor.BLUE + "BeldaZo" + ChatColor.RED + "] " + ChatColor.RED + "Usage: " + ChatColor.GREEN + "/eggwool on/off/toggle");
					}
				}
			}

		}
		// Always returns true, so Bukkit never shows the command's own usage text.
		return true;
	}
}
