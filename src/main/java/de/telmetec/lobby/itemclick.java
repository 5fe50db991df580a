/*
 * Reacts to a player using a held item: the navigator opens the main menu, and the two hide items
 * switch hiding other players on or off. Every branch requires a matching display name and
 * material and a player not in main.buildplayers, then checks the configured permission, where
 * "none" admits everyone. The hide branches store the choice through playerdata, call
 * givejoinitem.givePlayerHideItem and put the player into main.arewaitingforplayerhide until a
 * delayed task removes them.
 */
package de.telmetec.lobby;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class itemclick implements Listener {
	
	/**
	 * These three values are read once when the listener is created, so later config changes do
	 * not reach them, unlike the hide checks below, which read the config on every event.
	 */
	String name_menu_item = ChatColor.translateAlternateColorCodes('&', main.instance.getConfig().getString("menu-item.name"));
	Material material_menu_item = Material.getMaterial(main.instance.getConfig().getString("menu-item.item").split(":")[0]);
	String perm_menu_item = main.instance.getConfig().getString("menu-item.permission");
	
	@EventHandler
	public void onItemClick(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		Player p = e.getPlayer();
		if (e.hasItem()) {
			if (name_menu_item.equals(e.getItem().getItemMeta().getDisplayName()) && e.getMaterial() == material_menu_item && !(main.buildplayers.contains(p.getName())) ) {
				if (perm_menu_item.equals("none") || p.hasPermission(perm_menu_item)) {
					p.getInventory().remove(e.getItem());
					new givejoinitem().giveMenuItem(p);
					
					new bungeemanager().getPlayerOnServers(p);
					new inventorymanager().mainmenu(p);
					
					e.setCancelled(true);
				} else {
					p.sendMessage("§cDu hast keine Berechtigung, um dies zu tun!");
				}
			} else if (givejoinitem.getPlayerHideItem_hide().getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName()) && item.getType() == givejoinitem.getPlayerHideItem_hide().getType() && !(main.buildplayers.contains(p.getName())) ) {
				// A permission of "none" lets anyone use it, as givejoinitem gives it to anyone.
				if ("none".equals(main.instance.getConfig().getString("playerhide-item.permission")) || p.hasPermission(main.instance.getConfig().getString("playerhide-item.permission")) ) {
					
					// Holders of lb.playerhidecooldownbypass may toggle during the cooldown;
					// others only get a wait message.
					if (main.arewaitingforplayerhide.contains(p) && !p.hasPermission("lb.playerhidecooldownbypass")) {
						p.sendMessage("§cDu musst noch warten bevor du dies machen kannst.");
					} else {
						playerdata data = new playerdata(p);
						
						data.setPlayerHide(true);
						new givejoinitem().givePlayerHideItem(p);
						new hideplayers().hidePlayersFor(p);
						main.arewaitingforplayerhide.add(p);
							
						// The delay is in ticks, cooldown seconds times 20, e.g. the default 5
						// gives 100 ticks. A bypassing player can be added several times, and each
						// task removes one entry.
						Bukkit.getScheduler().scheduleSyncDelayedTask(main.instance, new Runnable() {
							public void run() {
								main.arewaitingforplayerhide.remove(p);
							}
						}, main.instance.getConfig().getInt("playerhide-item.cooldown")*20 );
					}	
				} else {
					p.sendMessage("§cDu hast keine Berechtigung, um dies zu tun!");
				}
			} else if (givejoinitem.getPlayerHideItem_show().getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName()) && item.getType() == givejoinitem.getPlayerHideItem_show().getType() && !(main.buildplayers.contains(p.getName())) ) {
				if ("none".equals(main.instance.getConfig().getString("playerhide-item.permission")) || p.hasPermission(main.instance.getConfig().getString("playerhide-item.permission")) ) {
					
					if (main.arewaitingforplayerhide.contains(p) && !p.hasPermission("lb.playerhidecooldownbypass")) {
						p.sendMessage("§cDu musst noch warten bevor du dies machen kannst.");
					} else {
						playerdata data = new playerdata(p);
						
						// Same steps as the hide branch, with the flag set to false and players
						// shown again.
						data.setPlayerHide(false);
						new givejoinitem().givePlayerHideItem(p);
						new hideplayers().showPlayersFor(p);
						main.arewaitingforplayerhide.add(p);
							
						Bukkit.getScheduler().scheduleSyncDelayedTask(main.instance, new Runnable() {
							public void run() {
								main.arewaitingforplayerhide.remove(p);
							}
						}, main.instance.getConfig().getInt("playerhide-item.cooldown")*20 );
					}
				} else {
					p.sendMessage("§cDu hast keine Berechtigung, um dies zu tun!");
				}
			}
		}
	}
	
}
