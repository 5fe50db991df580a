/*
 * Replies with a fixed notice that the command exists only for testing, and always reports
 * success.
 */
package de.telmetec.lobby;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmd_test implements CommandExecutor {

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		// TEST! \\
		s.sendMessage("Dieser Befehl ist nur für Testzwecke gedacht.");
		
		
		return true;
	}

}
