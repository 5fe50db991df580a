/*
 * Handles the lobby admin command. With no argument it prints a banner; otherwise it matches the
 * first argument case-insensitively against help, spawn, setspawn, enablespawn and disablespawn.
 * Spawn settings live in the plugin config under the spawn key, and each change is written to disk
 * with saveConfig.
 */
package de.telmetec.lobby;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class cmd_lobby implements CommandExecutor {
	
	Plugin instance = main.instance;

	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		// No subcommand was given; only args[0] is ever read, so any arguments after it are
		// ignored.
		if(args.length<1){
			s.sendMessage("§b#####################");
			s.sendMessage("§b#                                 #");
			s.sendMessage("§b#   §4Lobby by Northwind§b  #");
			s.sendMessage("§b#                                 #");
			s.sendMessage("§b#####################");
		}
		else
		{
			if(args[0].equalsIgnoreCase("help"))
			{
				s.sendMessage("§b#####################");
				s.sendMessage("§b#                                 #");
				s.sendMessage("§b#   §4Lobby by Northwind§b  #");
				s.sendMessage("§b#                                 #");
				s.sendMessage("§b#####################");
				s.sendMessage("");
				s.sendMessage("§6/build §2(De)Aktiviert den Bau-Modus.");
				s.sendMessage("§6/spawn §2Teleportiert dich zu dem Spawnpunkt.");
				s.sendMessage("§6/lbm §2Öffnet das Lobby Menü.");
				s.sendMessage("§6/lb help §2Zeigt die Hilfe an.");
				s.sendMessage("§6/lb spawn §2Zeigt an ob der Spawnpunkt aktiviert ist.");
				s.sendMessage("§6/lb setspawn §2Legt den Spawnpunkt fest.");
				s.sendMessage("§6/lb enablespawn §2Aktiviert den Spawnpunkt.");
				s.sendMessage("§6/lb disablespawn §2Deaktiviert den Spawnpunkt.");
			}
			else
			{
				if(args[0].equalsIgnoreCase("spawn"))
				{
					// A missing spawn.enabled key reads as false, so the spawn counts as disabled
					// until enablespawn runs.
					if(instance.getConfig().getBoolean("spawn.enabled"))
					{
						s.sendMessage("§6Der Spawnpunkt ist §aaktiviert§6. Nutze §7§o/spawn §6um dorthin zu gelangen.");
					}
					else
					{
						s.sendMessage("§6Der Spawnpunkt ist §cdeaktiviert§6.");
					}
				}
				else
				{
					if(args[0].equalsIgnoreCase("setspawn"))
					{
						// Only a player has a location, so the console is refused here.
						if(s instanceof Player){
							Player p = (Player) s;
							Location loc = p.getLocation();
							instance.getConfig().set("spawn.x", loc.getX());
							instance.getConfig().set("spawn.y", loc.getY());
							instance.getConfig().set("spawn.z", loc.getZ());
							// Pitch and yaw are floats on Location and are widened to double
							// before they are stored.
							instance.getConfig().set("spawn.pitch", (double)loc.getPitch());
							instance.getConfig().set("spawn.yaw", (double)loc.getYaw());
							// The world is stored by name, so the saved point keeps its world
							// alongside x, y and z.
							instance.getConfig().set("spawn.world", loc.getWorld().getName());
							// Saving writes the new values to the config file so they outlast a
							// restart.
							instance.saveConfig();
							p.sendMessage("§6Der Spawnpunkt wurde erfolgreich festgelegt.");
						}else
						{
							s.sendMessage("§cDies kann nur ein Spieler machen!");
						}
					}
					else
					{
						if(args[0].equalsIgnoreCase("enablespawn"))
						{
							// enablespawn and disablespawn only flip the flag; the stored
							// coordinates stay unchanged, and any sender, including the console,
							// may run them.
							instance.getConfig().set("spawn.enabled", true);
							instance.saveConfig();
							s.sendMessage("§6Der Spawnpunkt wurde §aaktiviert§6.");
						}
						else
						{
							if(args[0].equalsIgnoreCase("disablespawn"))
							{
								instance.getConfig().set("spawn.enabled", false);
								instance.saveConfig();
								s.sendMessage("§6Der Spawnpunkt wurde §cdeaktiviert§6.");
							}
							else
							{
								// Any other first argument gets a pointer to the help page.
								s.sendMessage("§c/lb help");
							}
						}
					}
				}
			}
		}
		return true;
	}

}
