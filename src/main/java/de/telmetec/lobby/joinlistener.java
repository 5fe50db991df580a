/*
 * On every join, refills food when hunger is disabled, applies the stored hide-players choice,
 * calls bungeemanager.getservers, gives both join items and calls sentospawn.
 */
package de.telmetec.lobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class joinlistener implements Listener {
		
	Plugin instance = main.instance;
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (main.instance.getConfig().getBoolean("disable-hunger")) {
			p.setFoodLevel(20);
		}
		if (new playerdata(p).getPlayerHide()) {
			new hideplayers().hidePlayersFor(p);
		} else {
			new hideplayers().showPlayersFor(p);
		}
		
		new bungeemanager().getservers(p);
		new givejoinitem().giveMenuItem(p);
		new givejoinitem().givePlayerHideItem(p);
		new sentospawn(p, false);
	}

}
