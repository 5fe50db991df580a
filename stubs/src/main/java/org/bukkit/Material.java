package org.bukkit;

/**
 * Stand-in for the server API: the materials that the plug-in and its default config name.
 */
public enum Material {
	BARRIER, BED, BLAZE_ROD, COMPASS, GRASS, STAINED_CLAY, STAINED_GLASS_PANE, STICK;

	/**
	 * Gives null for a name that is no material.
	 */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
