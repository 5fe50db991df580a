/*
 * Both handlers look up the acting player's name in the shared main.buildplayers and cancel the
 * event when the name is absent, so the check goes by name, not by Player object.
 */
package de.telmetec.lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in build mode (/build) may break or place blocks.
 */
public class buildevent implements Listener {
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		if(!main.buildplayers.contains(e.getPlayer().getName()))
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		if(!main.buildplayers.contains(e.getPlayer().getName()))
		{
			e.setCancelled(true);
		}
	}

}
