package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the server API: a player places a block.
 */
public class BlockPlaceEvent extends Event {

	public BlockPlaceEvent(Player player) {
		super(player);
	}
}
