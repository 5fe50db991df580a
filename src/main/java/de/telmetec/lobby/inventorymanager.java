/*
 * Builds two chest menus from the plugin config and handles clicks in them and in the player's own
 * inventory. mainmenu fills a config-sized inventory with decoration panes, one icon per key under
 * "types" and an optional spawn icon. Clicking a type icon calls typemenu, which lists each name
 * in main.bungeeservers that starts with that type's prefix, colored by player count. Both
 * builders write into the shared field inv through invset (fixed slot) and invadd (first free
 * slot). onInvClick tells the menus apart by title, and it also locks the navigator and hide items
 * for players not in main.buildplayers.
 */
package de.telmetec.lobby;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class inventorymanager implements Listener {

	Plugin instance = main.instance;
	
	/**
	 * Reassigned by every mainmenu or typemenu call and read by invset and invadd, so those
	 * helpers only work after a builder has created it.
	 */
	Inventory inv;
	
	public void mainmenu(Player p) {
		try {
			new bungeemanager().getPlayerOnServers(p);
			
			// mainmenu.size counts rows, e.g. 1 gives 9 slots and 3 gives 27.
			inv = Bukkit.createInventory(null, instance.getConfig().getInt("mainmenu.size")*9 , ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("mainmenu.name")));
			
			// DECORATION
			for (Object s : instance.getConfig().getList("mainmenu.decoration")) {
				// Entries read MATERIAL:durability,slot, e.g. "STAINED_GLASS_PANE:15,0" puts a
				// pane with durability 15 in slot 0; an entry missing ':' or ',' throws into the
				// catch below.
				if (!String.valueOf(s).equals("none")) {
					String[] o = String.valueOf(s).split(",");
					Material m = Material.getMaterial(o[0].split(":")[0]);
					int slot = Integer.valueOf(o[1]);
					short durability = Short.valueOf(o[0].split(":")[1]);
					// A single-space name shows no label, and onInvClick ignores clicks on items
					// named " ".
					invset(m, durability, " ", slot);
				}
			}
			
			// TYPES AUS CONFIG LADEN
			for (String s : instance.getConfig().getConfigurationSection("types").getKeys(false)) {
				String color = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("types." + s + ".color"));
				// The § is added here, so a color value "4" for key Bedwars gives "§4Bedwars";
				// typemenu builds its title the same way and onInvClick strips colors to get the
				// key back.
				String name = ("§" + color + s);
				String itemname = instance.getConfig().getString("types." + s + ".item");
				Integer slot = instance.getConfig().getInt("types." + s + ".slot");
				
				short durability = Short.valueOf(itemname.split(":")[1]);
				Material m = Material.getMaterial(itemname.split(":")[0]);
				
				invset(m, durability, name , slot);
			}
			
			// SPAWNITEM
			if (instance.getConfig().getBoolean("spawn.enabled")) {
				invset(Material.getMaterial(instance.getConfig().getString("spawn.menu.item").split(":")[0]), 
					   Short.valueOf(instance.getConfig().getString("spawn.menu.item").split(":")[1]), 
					   ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spawn.menu.name")), 
					   instance.getConfig().getInt("spawn.menu.slot"));
			}
			
			// Opened only after every item is placed; any exception above skips opening and sends
			// the error message instead.
			p.openInventory(inv);
		}catch (Exception e) {
		p.sendMessage("§cDie Konfiguration enthält Fehler! Bitte überprüfe sie.");
		}
	}
	
	public void typemenu(Player p, String type) {
		try {
			new bungeemanager().getPlayerOnServers(p);
			// Fixed 54 slots (six rows); the stripped title equals the type key, which onInvClick
			// and main's refresh task rely on.
			inv = Bukkit.createInventory(null, 54, "§" + instance.getConfig().getString("types." + type + ".color") + type);
			
			for (String s : main.bungeeservers) {
				String prefix = instance.getConfig().getString("types." + type + ".prefix");
				int maxplayers = instance.getConfig().getInt("types." + type + ".maxplayers");
				if (s.startsWith(prefix)) {
					// The prefix is cut from the display name, e.g. server "bw_1" with prefix
					// "bw_" shows as "1".
					String name = "§a" + s.substring(prefix.length());
					int players = new bungeemanager().getPlayercount(s);
					
					// Farbe des Tons je nach Auslastung des Servers
					if (players >= 0 && players < maxplayers) {
						// The player count doubles as stack amount. Below capacity, e.g. 3 of 10,
						// uses durability 5, exactly full uses 14, over capacity uses 10.
						invadd(Material.STAINED_CLAY, players, (short) 5, name, Arrays.asList("§bSpieler: " + players + "/" + maxplayers)); 
					} else if (players == maxplayers) {
						invadd(Material.STAINED_CLAY, players, (short) 14, name, Arrays.asList("§bSpieler: " + players + "/" + maxplayers)); 
					} else if (players > maxplayers) {
						invadd(Material.STAINED_CLAY, players, (short) 10, name, Arrays.asList("§bSpieler: " + players + "/" + maxplayers)); 
					} else if (players < 0) {
						// A negative count gets its own red item with an error lore instead of a
						// count-sized stack.
						ItemStack is = new ItemStack(Material.STAINED_CLAY);
						is.setDurability((short) 11);
						ItemMeta im = is.getItemMeta();
						im.setDisplayName("§4" + s.substring(prefix.length()));
						im.setLore(Arrays.asList("§4FEHLER! BITTE SERVERTEAM MELDEN!"));
						is.setItemMeta(im);
						inv.addItem(is);
					}
					
				}
			}	
			
			// Set last, into slot 53; onInvClick recognises it by the name "§4Zurück" together
			// with the BARRIER type.
			invset(Material.BARRIER, (short) 0, "§4Zurück", 53);
			
			p.openInventory(inv);
		}catch (Exception e) {
		p.sendMessage("§cDie Konfiguration enthält Fehler! Bitte überprüfe sie.");
		}
	}
	
	/**
	 * A null lore leaves the item's lore untouched.
	 */
	public void invadd(Material material, int amount, short durability, String name, List<String> lore) {
		ItemStack is = new ItemStack(material, amount);
		is.setDurability(durability);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		if (lore != null) {
			im.setLore(lore);
		}
		is.setItemMeta(im);
		inv.addItem(is);
	}
	
	public void invset(Material material, short durability, String name, Integer slot) {
		ItemStack is = new ItemStack(material);
		is.setDurability(durability);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
		inv.setItem(slot, is);
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		try {
			Player p = (Player) e.getWhoClicked();
			ItemStack item = e.getCurrentItem();
			// If any lookup here throws, the empty catch at the end drops the click without
			// cancelling it.
			String invName = ChatColor.translateAlternateColorCodes('&', e.getInventory().getTitle());
			String itemName = ChatColor.translateAlternateColorCodes('&', e.getCurrentItem().getItemMeta().getDisplayName());
			String mainmenuname = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("mainmenu.name"));
	
			// MAINMENU
			if (invName.equals(mainmenuname)) {
				String type = ChatColor.stripColor(itemName);

				if (itemName.equals(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("spawn.menu.name").split(":")[0])) &&
					item.getType() == Material.getMaterial(instance.getConfig().getString("spawn.menu.item").split(":")[0])) {
					p.closeInventory();
					new sentospawn(p, false);
				} else {
					// The navigator item and decoration panes open nothing; any other item opens
					// the type menu named by its stripped name.
					if (item.getType() == givejoinitem.getMenuItem().getType() && Objects.equals(item.getItemMeta().getDisplayName(), givejoinitem.getMenuItem().getItemMeta().getDisplayName()) || itemName.equals(" ")) {
						// Prüfe ob der Spieler auf die Items klickt, welche er bei Join erhält (sind nicht disabled),
						// und lässt ihn das nicht!
					} else {
					typemenu(p, type);
					}
				}
				
				// Cancelling keeps every item inside the main menu, whichever branch ran.
				e.setCancelled(true);
			} else if (instance.getConfig().getConfigurationSection("types").contains(ChatColor.stripColor(invName))) {
			// TYPEMENU	
				String server = ChatColor.stripColor(itemName);
				// The prefix cut off in typemenu is added back, so item "1" in the Bedwars menu
				// with prefix "bw_" connects to "bw_1".
				String prefix = instance.getConfig().getString("types." + ChatColor.stripColor(invName) + ".prefix");
				
				if (itemName.equals("§4Zurück") && item.getType() == Material.BARRIER) {
					mainmenu(p);
				} else {
					p.closeInventory();
					new connect(p, prefix + server);
				}
				e.setCancelled(true);
			} else if (itemName.equals(ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("menu-item.name")))) {
			// MENUITEM
				String iname = ChatColor.translateAlternateColorCodes('&', instance.getConfig().getString("menu-item.name"));
				Material m = Material.getMaterial(instance.getConfig().getString("menu-item.item").split(":")[0]);
				
				// Menü-Item zurück auf seinen Slot legen, außer im Build-Modus
				if (itemName.equals(iname) && item.getType() == m && !(main.buildplayers.contains(p.getName()))) {
					int slot = instance.getConfig().getInt("menu-item.slot");
					
					e.setCancelled(true);
					
					// The navigator is taken from wherever it was moved and put back into
					// menu-item.slot, slot 4 by default.
					p.getInventory().remove(item);
					p.getInventory().setItem(slot, item);
				}
			} else if ((itemName.equals(givejoinitem.getPlayerHideItem_hide().getItemMeta().getDisplayName()) || itemName.equals(givejoinitem.getPlayerHideItem_show().getItemMeta().getDisplayName())) && !(main.buildplayers.contains(p.getName()))) {
				e.setCancelled(true);
			}
		} catch (Exception e1) {
		}
	}
	
}
