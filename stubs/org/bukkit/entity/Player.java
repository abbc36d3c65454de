// Stand-in for the server API's Player: an operator (holding every permission) unless set otherwise.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {

	private final String name;
	private boolean op = true;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location, new Vector(0D, 0D, 0D));
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		// Ignores the permission name; only the op flag counts, unlike Bukkit's per-permission
		// check.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name + ": " + message);
	}
}
