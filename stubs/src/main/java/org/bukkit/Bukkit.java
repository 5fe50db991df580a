/*
 * Static access to the host's single Server; createInventory ignores the holder, which Bukkit
 * makes the inventory's owner.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the server API: the static access to the one running Server.
 */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Command getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * The server has one world, named "world".
	 */
	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}
}
