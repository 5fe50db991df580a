package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the server API: a player's food level would change.
 */
public class FoodLevelChangeEvent extends Event {

	public FoodLevelChangeEvent(Player player) {
		super(player);
	}
}
