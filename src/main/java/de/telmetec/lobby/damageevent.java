/*
 * Cancels entity damage according to two config flags.
 */
package de.telmetec.lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class damageevent implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		// If the entity is a player and disable-damage is true, the damage is cancelled. In every
		// other case it is cancelled when can-fight-with-monsters is false, so with that flag
		// false players are protected too.
		if(e.getEntity() instanceof Player && main.instance.getConfig().getBoolean("disable-damage"))
		{
			e.setCancelled(true);
		}
		else
		{
			if(!main.instance.getConfig().getBoolean("can-fight-with-monsters"))
			{
				e.setCancelled(true);
			}
		}
	}

}
