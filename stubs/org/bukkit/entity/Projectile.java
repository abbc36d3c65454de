// Stand-in for the server API's Projectile: a thrown entity and who threw it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Projectile extends Entity {

	private final Player shooter;

	public Projectile(EntityType type, Location location, Vector velocity, Player shooter) {
		super(type, location, velocity);
		this.shooter = shooter;
	}

	public Player getShooter() {
		return shooter;
	}
}
