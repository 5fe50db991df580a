package org.bukkit.inventory;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * Stand-in for the server API: a menu or a player's inventory, a row of slots with a title.
 */
public class Inventory {

	final ItemStack[] items;
	final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Puts each item into the first free slot; an item finds none when the inventory is full.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	/**
	 * Removes every stack equal to item.
	 */
	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (item.equals(items[i])) {
				items[i] = null;
			}
		}
	}

	public void print(PrintStream out) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				out.println("  " + i + ": " + items[i]);
			}
		}
	}
}
