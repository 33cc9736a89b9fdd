// Stand-in for the Bukkit server API, not the real library: a stack of one material, with its
// damage (durability), amount and enchantments.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private final Map<String, Integer> enchantments = new LinkedHashMap<String, Integer>();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public MaterialData getData() {
		return new MaterialData(type);
	}

	/**
	 * Bukkit returns an unmodifiable copy keyed by Enchantment; this live map with String keys
	 * lets a caller's changes stick.
	 */
	public Map<String, Integer> getEnchantments() {
		return enchantments;
	}

	public int getMaxStackSize() {
		return type.getMaxStackSize();
	}

	@Override
	public String toString() {
		return type + " x " + amount + " (durability " + durability + ")";
	}
}
