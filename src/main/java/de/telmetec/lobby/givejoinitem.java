/*
 * Builds lobby hotbar items from the config and places them in a player's inventory. Item specs
 * are strings of the form "MATERIAL:data", split at the colon into a material name and a
 * durability value. giveMenuItem also keeps the built menu item in a static field for getMenuItem.
 * The player-hide item swaps between a hide and a show variant depending on the player's saved
 * hide state.
 */
package de.telmetec.lobby;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class givejoinitem {
	
	/**
	 * Last menu item built by giveMenuItem; null until that method has run once.
	 */
	static ItemStack item_menu;
	
	public void giveMenuItem(Player p)
	{
		String perm = main.instance.getConfig().getString("menu-item.permission");
		String iname = ChatColor.translateAlternateColorCodes('&', main.instance.getConfig().getString("menu-item.name"));
		// For "COMPASS:0" the material name is COMPASS and, below, the durability is 0; a spec
		// without a colon or with a non-numeric data part throws.
		Material m = Material.getMaterial(main.instance.getConfig().getString("menu-item.item").split(":")[0]);
		int slot = main.instance.getConfig().getInt("menu-item.slot");
		
		ItemStack is = new ItemStack(m);
		is.setDurability(Short.valueOf(main.instance.getConfig().getString("menu-item.item").split(":")[1]));
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(iname);
		im.setLore(Arrays.asList("§5Klick zum Öffnen ..."));
		is.setItemMeta(im);
		
		item_menu = is;
		
		// Stacks equal to the new item are removed first, so an earlier copy does not stay in
		// another slot.
		p.getInventory().remove(is);
		
		// A permission of "none" gives the item to everyone; otherwise only players holding that
		// permission get it.
		if(!perm.equals("none"))
		{
			if(p.hasPermission(perm))
			{
				p.getInventory().setItem(slot, is);
			}
		}
		else
		{
			p.getInventory().setItem(slot, is);
		}
	}
	
	public static ItemStack getMenuItem(){
		return item_menu;
	}
	
	
	public void givePlayerHideItem(Player p)
	{
		playerdata pdata = new playerdata(p);
		Configuration conf = main.instance.getConfig();
		String perm = conf.getString("playerhide-item.permission");
		
		String itemname;
		Material m;
		short durability;
		
		// A player who is not hiding gets the hide variant and a hiding player gets the show
		// variant, so the item offers the opposite of the current state.
		if(!pdata.getPlayerHide()){
			itemname = ChatColor.translateAlternateColorCodes('&', conf.getString("playerhide-item.name-hide"));
			m = Material.getMaterial(conf.getString("playerhide-item.item-hide").split(":")[0]);
			durability = Short.valueOf(conf.getString("playerhide-item.item-hide").split(":")[1]);
		}
		else
		{
			itemname = ChatColor.translateAlternateColorCodes('&', conf.getString("playerhide-item.name-show"));
			m = Material.getMaterial(conf.getString("playerhide-item.item-show").split(":")[0]);
			durability = Short.valueOf(conf.getString("playerhide-item.item-show").split(":")[1]);
		}
		
		
		int slot = conf.getInt("playerhide-item.slot");
			
		ItemStack is = new ItemStack(m);
		is.setDurability(durability);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(itemname);
		is.setItemMeta(im);

		p.getInventory().remove(is);
		
		if(!perm.equals("none"))
		{
			if(p.hasPermission(perm))
			{
				p.getInventory().setItem(slot, is);
			}
		}
		else
		{
			p.getInventory().setItem(slot, is);
		}
	}
	
	
	/**
	 * Rebuilds the hide variant the same way givePlayerHideItem does, without touching any
	 * inventory.
	 */
	public static ItemStack getPlayerHideItem_hide()
	{
		Configuration conf = main.instance.getConfig();
		String itemname = ChatColor.translateAlternateColorCodes('&', conf.getString("playerhide-item.name-hide"));
		Material m = Material.getMaterial(conf.getString("playerhide-item.item-hide").split(":")[0]);
		short durability = Short.valueOf(conf.getString("playerhide-item.item-hide").split(":")[1]);
		
		ItemStack is = new ItemStack(m);
		is.setDurability(durability);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(itemname);
		is.setItemMeta(im);
		
		return is;
	}
	
	/**
	 * Same as the hide variant, but built from the show keys.
	 */
	public static ItemStack getPlayerHideItem_show()
	{
		Configuration conf = main.instance.getConfig();
		String itemname = ChatColor.translateAlternateColorCodes('&', conf.getString("playerhide-item.name-show"));
		Material m = Material.getMaterial(conf.getString("playerhide-item.item-show").split(":")[0]);
		short durability = Short.valueOf(conf.getString("playerhide-item.item-show").split(":")[1]);
		
		ItemStack is = new ItemStack(m);
		is.setDurability(durability);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(itemname);
		is.setItemMeta(im);
		return is;
	}
	
}
