package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Stand-in for the server API: something that happens on the server, passed to the listeners'
 * handlers; the player it concerns, if any, and whether a handler cancelled it.
 */
public abstract class Event {

	final Player player;
	boolean cancelled;

	protected Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
