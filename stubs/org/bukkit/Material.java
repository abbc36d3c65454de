// Stand-in for the server API's Material: the numeric block ids the plug-in names.
package org.bukkit;

public enum Material {
	WOOL(35), CROPS(59), SUGAR_CANE_BLOCK(83), PUMPKIN_STEM(104), MELON_STEM(105), CARROT(141), POTATO(142);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
