package de.telmetec.lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends the sender to the spawn. A disabled spawn is reported.
 */
public class cmd_spawn implements CommandExecutor {

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		if(s instanceof Player){
			new sentospawn((Player) s, true);
		}
		else
		{
			s.sendMessage("§cDies kann nur ein Spieler machen!");
		}
		
		return true;
	}

}
