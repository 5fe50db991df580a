package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the server API: a stack of one material, with durability (the data value) and
 * ItemMeta.
 */
public class ItemStack {

	final Material type;
	final int amount;
	short durability;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = Objects.requireNonNull(type, "Material cannot be null");
		this.amount = amount;
	}

	public Material getType() { return type; }
	public void setDurability(short durability) { this.durability = durability; }

	/**
	 * A copy: a change to it counts once it is set again.
	 */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) {
			return false;
		}
		ItemStack is = (ItemStack) o;
		return type == is.type && amount == is.amount && durability == is.durability && meta.equals(is.meta);
	}

	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	public String toString() {
		return type + ":" + durability + " x" + amount + " " + meta;
	}
}
