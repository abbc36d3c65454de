// Stand-in for the server API's ChatColor: the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
	RED('c'), BLUE('9'), AQUA('b'), DARK_PURPLE('5'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
