package org.bukkit.inventory;

/**
 * Stand-in for the server API: what a player is looking at.
 */
public class InventoryView {

	final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}
}
