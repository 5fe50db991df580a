/*
 * Plugin entry point holding the shared static state and wiring everything up on enable. onEnable
 * sets instance first, since other classes read main.instance, then loads defaults, registers the
 * BungeeCord channels, commands and listeners, and starts two repeating tasks. The first asks
 * bungeemanager each second for the server list and player counts, passing one online player; the
 * second rebuilds any open type menu so counts stay current. Players already online at enable get
 * the join items and hide state at once.
 */
package de.telmetec.lobby;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	public static Plugin instance;
	
	/**
	 * Names checked by the listeners; players listed here skip item locking and navigator
	 * handling.
	 */
	public static List<String> buildplayers = new ArrayList<>();
	
	public static List<Player> arewaitingforspawncmd = new ArrayList<>();
	/**
	 * Players inside the hide-item cooldown; entries are added on use and removed by delayed
	 * tasks.
	 */
	public static List<Player> arewaitingforplayerhide = new ArrayList<>();
	
	/**
	 * Not assigned in this class; while null, the first task's loop throws into its empty catch.
	 */
	public static String[] bungeeservers;
	public static String bungeeserverplayers = "";
	public static String[] bungeeserverplayerlist;
	
	@Override
	public void onEnable() {
		instance = this;
		
		loadConfig();
		
		// Both channel directions are registered before the tasks below send anything through
		// bungeemanager.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", new bungeemanager());
		
		Bukkit.getPluginCommand("spawn").setExecutor(new cmd_spawn());
		Bukkit.getPluginCommand("lobby").setExecutor(new cmd_lobby());
		Bukkit.getPluginCommand("lobbymenu").setExecutor(new cmd_lobbymenu());
		Bukkit.getPluginCommand("lobbytest").setExecutor(new cmd_test());
		Bukkit.getPluginCommand("lobbyreload").setExecutor(new cmd_reload());
		Bukkit.getPluginCommand("build").setExecutor(new cmd_build());
		
		Bukkit.getPluginManager().registerEvents(new playerrespawn(), this);
		Bukkit.getPluginManager().registerEvents(new inventorymanager(), this);
		Bukkit.getPluginManager().registerEvents(new joinlistener(), this);
		Bukkit.getPluginManager().registerEvents(new itemclick(), this);
		Bukkit.getPluginManager().registerEvents(new buildevent(), this);
		Bukkit.getPluginManager().registerEvents(new damageevent(), this);
		Bukkit.getPluginManager().registerEvents(new foodchangeevent(), this);
		Bukkit.getPluginManager().registerEvents(new weatherchangeevent(), this);
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
			public void run() {
				try {
					// With nobody online this is null and is passed on as such; any exception in
					// this task is swallowed.
					Player p = Iterables.getFirst(Bukkit.getOnlinePlayers(), null);
					
					new bungeemanager().getservers(p);
					
					for (String s : bungeeservers) {
						new bungeemanager().getPlayercount(s);
					}
				} catch (Exception e) {}
			}
		}, 0, 20);
		
		// Period comes from get-bungee-players-in-ticks, 5 by default, read once here. A top
		// inventory whose stripped title is a type key is rebuilt by typemenu, which opens a fresh
		// inventory over it.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
			public void run() {
				for (Player pp : Bukkit.getOnlinePlayers()) {
					Inventory inv = pp.getOpenInventory().getTopInventory();
					
					String invName = ChatColor.stripColor(inv.getTitle());
					
					if (instance.getConfig().getConfigurationSection("types").contains(invName)) {
						new inventorymanager().typemenu(pp, invName);
					}
				}
			}
		}, 0, getConfig().getInt("get-bungee-players-in-ticks"));
		
		for (Player pp : Bukkit.getOnlinePlayers()) {
			new givejoinitem().giveMenuItem(pp);
			new givejoinitem().givePlayerHideItem(pp);
			
			if (getConfig().getBoolean("disable-hunger")) {
				pp.setFoodLevel(20);
			}
			if (new playerdata(pp).getPlayerHide()) {
				new hideplayers().hidePlayersFor(pp);
			} else {
				new hideplayers().showPlayersFor(pp);
			}
		}
		
	}
	
	/**
	 * Called from onEnable before anything reads the config; a fresh install gets a file with a
	 * single example type, Bedwars.
	 */
	public void loadConfig() {
		// With copyDefaults on, saveConfig writes the defaults below into the file, under the
		// values already there.
		getConfig().options().copyDefaults(true);
		
		getConfig().addDefault("prefix", "&9&l[&b&lCloud&9&l]&r ");
		getConfig().addDefault("connect-message", "&b&lVerbinde mit Server &7&o&l<server>&b&l ...");
		getConfig().addDefault("disable-weather", true);
		getConfig().addDefault("disable-damage", true);
		getConfig().addDefault("disable-hunger", true);
		getConfig().addDefault("can-fight-with-monsters", false);
		getConfig().addDefault("get-bungee-players-in-ticks", 5);
		
		getConfig().addDefault("mainmenu.name", "&aNavigator");
		// Rows, not slots; mainmenu multiplies by 9.
		getConfig().addDefault("mainmenu.size", 1);
		
		getConfig().addDefault("menu-item.name", "&aNavigator");
		getConfig().addDefault("menu-item.item", "COMPASS:0");
		getConfig().addDefault("menu-item.slot", 4);
		getConfig().addDefault("menu-item.permission", "lb");
		
		getConfig().addDefault("playerhide-item.name-hide", "&aSpieler sind sichtbar");
		getConfig().addDefault("playerhide-item.name-show", "&cSpieler sind unsichtbar");
		getConfig().addDefault("playerhide-item.item-hide", "BLAZE_ROD:0");
		getConfig().addDefault("playerhide-item.item-show", "STICK:0");
		getConfig().addDefault("playerhide-item.slot", 2);
		getConfig().addDefault("playerhide-item.permission", "lb");
		getConfig().addDefault("playerhide-item.cooldown", 5);
		
		getConfig().addDefault("spawn.enabled", false);
		getConfig().addDefault("spawn.menu.slot", 5);
		getConfig().addDefault("spawn.menu.name", "&aSpawn");
		getConfig().addDefault("spawn.menu.item", "GRASS:0");
		getConfig().addDefault("spawn.menu.cooldown", 10);
		getConfig().addDefault("spawn.menu.countdown", 3);
		getConfig().addDefault("spawn.x", 0.0);
		getConfig().addDefault("spawn.y", 0.0);
		getConfig().addDefault("spawn.z", 0.0);
		getConfig().addDefault("spawn.pitch", 0.0);
		getConfig().addDefault("spawn.yaw", 0.0);
		getConfig().addDefault("spawn.world", "world");
		
		// Each entry is MATERIAL:durability,slot; slots 3 and 5 stay free for the default Bedwars
		// and spawn icons.
		getConfig().addDefault("mainmenu.decoration", Arrays.asList("STAINED_GLASS_PANE:15,0","STAINED_GLASS_PANE:15,1","STAINED_GLASS_PANE:15,2","STAINED_GLASS_PANE:15,4","STAINED_GLASS_PANE:15,6","STAINED_GLASS_PANE:15,7","STAINED_GLASS_PANE:15,8"));
		
		// A bare color code without § or &, since mainmenu and typemenu put § in front themselves.
		getConfig().addDefault("types.Bedwars.color", "4");
		getConfig().addDefault("types.Bedwars.item", "BED:0");
		getConfig().addDefault("types.Bedwars.slot", 3);
		getConfig().addDefault("types.Bedwars.maxplayers", 10);
		getConfig().addDefault("types.Bedwars.prefix", "bw_");
		
		saveConfig();
	}
	
}
