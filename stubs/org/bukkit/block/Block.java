// Stand-in for the server API's Block: one block of a World, with its numeric id and data.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {

	private final Location location;
	private int typeId;
	private byte data;

	public Block(Location location, int typeId) {
		this.location = location;
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public byte getData() {
		return data;
	}

	/**
	 * applyPhysics is ignored here.
	 */
	public void setTypeIdAndData(int typeId, byte data, boolean applyPhysics) {
		this.typeId = typeId;
		this.data = data;
	}

	public Location getLocation() {
		return location.clone();
	}
}
