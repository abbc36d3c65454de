// Stand-in for the server API's Entity: something in the world with a place and a velocity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	private final EntityType type;
	private Location location;
	private final Vector velocity;

	public Entity(EntityType type, Location location, Vector velocity) {
		this.type = type;
		this.location = location;
		this.velocity = velocity;
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public Vector getVelocity() {
		return velocity;
	}
}
