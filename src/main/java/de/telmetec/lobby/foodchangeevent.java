/*
 * Freezes food levels by cancelling every food level change while disable-hunger is true in the
 * config.
 */
package de.telmetec.lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class foodchangeevent implements Listener {
	
	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e){
		if(main.instance.getConfig().getBoolean("disable-hunger"))
		{
			e.setCancelled(true);
		}
	}

}
