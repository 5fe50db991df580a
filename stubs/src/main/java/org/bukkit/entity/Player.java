package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server API: a player on the server. What the server shows to the player is
 * printed on the host's output.
 */
public class Player extends Entity implements CommandSender {

	final String name;
	final Set<String> permissions;
	Location location;
	int foodLevel = 20;
	String playerListName;
	final Set<String> hidden = new LinkedHashSet<>();
	final Inventory inventory = new Inventory(36, "Inventory");
	Inventory menu;

	public Player(String name, Location location, String... permissions) {
		this.name = name;
		this.location = location;
		this.permissions = new LinkedHashSet<>(Arrays.asList(permissions));
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }

	/**
	 * Derived from the name, so that a player's data is found again on the next run.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		Bukkit.getServer().out.println(name + " is teleported to " + location);
		return true;
	}

	/**
	 * Walking or respawning: the player stands there without a teleport.
	 */
	public void moveTo(Location to) {
		location = to.clone();
	}

	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setPlayerListName(String playerListName) { this.playerListName = playerListName; }

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.getName());
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The open menu, or the player's own inventory when none is open.
	 */
	public InventoryView getOpenInventory() {
		return new InventoryView(menu == null ? inventory : menu);
	}

	public void openInventory(Inventory inventory) {
		menu = inventory;
		Bukkit.getServer().out.println(name + " opens menu " + inventory.getTitle());
		inventory.print(Bukkit.getServer().out);
	}

	public void closeInventory() {
		menu = null;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().out.println("[" + name + "] " + message);
	}

	/**
	 * What the host's look line prints.
	 */
	public void look(PrintStream out) {
		out.println(name + " is in " + location + ", food " + foodLevel);
		inventory.print(out);
		out.println(name + "'s menu: " + (menu == null ? "none" : menu.getTitle()));
		out.println(name + " can't see: " + String.join(", ", hidden));
	}

	/**
	 * Messages go through the player's connection to the proxy, on a channel the plug-in has
	 * registered.
	 */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().getMessenger().isOutgoing(channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		Bukkit.getServer().proxy.receive(this, message);
	}
}
