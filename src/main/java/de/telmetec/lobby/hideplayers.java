package de.telmetec.lobby;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class hideplayers {

	
	/**
	 * Changes only what p sees. The other players can still see p.
	 */
	public void hidePlayersFor(Player p)
	{
		for (Player pp : Bukkit.getOnlinePlayers()){
			//Hide every online player from p and reset their tab list name to their display name:
			p.hidePlayer(pp);
			pp.setPlayerListName(pp.getDisplayName());
		}
	}
	
	public void showPlayersFor(Player p)
	{
		for (Player pp : Bukkit.getOnlinePlayers()) {
			//Show every online player to p and reset their tab list name to their display name:
			p.showPlayer(pp);
			pp.setPlayerListName(pp.getDisplayName());
		}
	}
	
}
