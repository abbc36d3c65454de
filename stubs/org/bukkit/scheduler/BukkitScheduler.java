// Stand-in for the server API's BukkitScheduler: runs each task when its tick comes.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Long, List<Runnable>> tasks = new HashMap<Long, List<Runnable>>();
	private long tick;

	/**
	 * Ignores the plugin and returns no task id, unlike Bukkit's int id.
	 */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + delay, due -> new ArrayList<Runnable>()).add(task);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (Runnable task : tasks.getOrDefault(++tick, new ArrayList<Runnable>())) {
				task.run();
			}
			tasks.remove(tick);
		}
	}
}
