// Stand-in for the server API's EntityType: the kinds of entity the server stand-in makes.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, EGG, SNOWBALL
}
