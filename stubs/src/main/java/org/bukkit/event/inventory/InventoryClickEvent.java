package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the server API: a player clicks a slot of an inventory.
 */
public class InventoryClickEvent extends Event {

	final Inventory inventory;
	final int slot;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		super(player);
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}
}
