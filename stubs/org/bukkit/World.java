// Stand-in for the server API's World: a flat world of bedrock (y 0), dirt (y 1 to 3), grass (y 4) and air above.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(new Location(this, x, y, z), y == 0 ? 7 : y >= 1 && y <= 3 ? 3 : y == 4 ? 2 : 0));
	}
}
