package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the server API: a player right-clicks with an item in the hand, or with none.
 */
public class PlayerInteractEvent extends Event {

	final ItemStack item;

	public PlayerInteractEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean hasItem() {
		return item != null;
	}

	public Material getMaterial() {
		return item == null ? null : item.getType();
	}
}
