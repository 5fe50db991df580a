/*
 * Reloads the config from disk, then disables and re-enables this plugin so it starts again with
 * the new values.
 */
package de.telmetec.lobby;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmd_reload implements CommandExecutor {

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		main.instance.reloadConfig();
		
		Bukkit.getPluginManager().disablePlugin(main.instance);
		Bukkit.getPluginManager().enablePlugin(main.instance);
		s.sendMessage("§5Das Plugin wurde neu geladen!");
		
		return true;
	}

}
