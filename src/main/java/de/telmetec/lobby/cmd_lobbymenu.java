/*
 * Opens the lobby menu for a player after asking the proxy for fresh player counts.
 */
package de.telmetec.lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_lobbymenu implements CommandExecutor
{

	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
	
		if (!(s instanceof Player)) {
			s.sendMessage("§cDies kann nur ein Spieler machen!");
			return true;
		}
		
		Player p = (Player)s;
		
		// The counts arrive later as plugin messages, which bungeemanager.onPluginMessageReceived
		// handles.
		new bungeemanager().getPlayerOnServers(p);
		
		new inventorymanager().mainmenu(p);
		
		return true;
	}
	
}
