/*
 * Toggles a player's build mode by adding their name to the shared main.buildplayers list or
 * removing it.
 */
package de.telmetec.lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class cmd_build implements CommandExecutor {
	
	Plugin instance = main.instance;

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		if(s instanceof Player){
			Player p = (Player) s;
			if(main.buildplayers.contains(p.getName()))
			{
				main.buildplayers.remove(p.getName());
				p.sendMessage("§6Du bist nun §cnicht mehr§6 im Bau-Modus.");
				// Leaving build mode hands the configured menu item back; entering it leaves the
				// inventory as it is.
				new givejoinitem().giveMenuItem(p);
			} else {
				main.buildplayers.add(p.getName());
				p.sendMessage("§6Du bist nun im Bau-Modus.");
			}
		}
		else
		{
			s.sendMessage("§cDies kann nur ein Spieler machen!");
		}
		
		// Always returns true, so Bukkit never prints the command's usage text.
		return true;
	}

}
