// Stand-in for the server API's BlockIterator: the blocks a ray passes through, in order, up to maxDistance.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {

	private final World world;
	private final int maxDistance;
	private final int[] block = new int[3];
	private final int[] step = new int[3];
	// how far along the ray it next enters a new block on each axis, and how far one block spans
	private final double[] crossing = new double[3];
	private final double[] span = new double[3];
	private boolean started;

	/**
	 * A maxDistance of 0 yields only the start block here; Bukkit treats 0 as no limit.
	 */
	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		this.world = world;
		this.maxDistance = maxDistance;
		double[] position = {start.x, start.y + yOffset, start.z};
		double[] along = {direction.x, direction.y, direction.z};
		double length = direction.length();
		for (int i = 0; i < 3; i++) {
			block[i] = (int) Math.floor(position[i]);
			step[i] = along[i] > 0 ? 1 : -1;
			span[i] = length / Math.abs(along[i]);
			crossing[i] = along[i] == 0 ? span[i] : (along[i] > 0 ? block[i] + 1 - position[i] : position[i] - block[i]) * span[i];
		}
	}

	private int nextAxis() {
		int axis = crossing[0] <= crossing[1] ? 0 : 1;
		return crossing[axis] <= crossing[2] ? axis : 2;
	}

	@Override
	public boolean hasNext() {
		return !started || crossing[nextAxis()] <= maxDistance;
	}

	@Override
	public Block next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		if (started) {
			int axis = nextAxis();
			block[axis] += step[axis];
			crossing[axis] += span[axis];
		}
		started = true;
		return world.getBlockAt(block[0], block[1], block[2]);
	}
}
