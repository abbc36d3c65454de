// Stand-in for the server API's CreatureSpawnEvent: a creature about to spawn, and why.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {

	public enum SpawnReason {
		NATURAL, EGG
	}

	private final SpawnReason spawnReason;
	private boolean cancelled;

	public CreatureSpawnEvent(SpawnReason spawnReason) {
		this.spawnReason = spawnReason;
	}

	public SpawnReason getSpawnReason() {
		return spawnReason;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
