package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the server API: the display name and lore of an item.
 */
public class ItemMeta implements Cloneable {

	String displayName;
	List<String> lore;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

	public ItemMeta clone() {
		ItemMeta im = new ItemMeta();
		im.displayName = displayName;
		im.setLore(lore);
		return im;
	}

	/**
	 * Compares only display name and lore, unlike the server's meta, which also compares
	 * enchantments and flags.
	 */
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore);
	}

	public int hashCode() {
		return Objects.hash(displayName, lore);
	}

	public String toString() {
		return displayName + (lore == null ? "" : " " + lore);
	}
}
