// Stand-in for the Bukkit server API, not the real library: 36 slots, the first held in hand.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	/** An empty hand holds an AIR stack, never null. */
	public ItemStack getItemInHand() {
		return contents[0] != null ? contents[0] : new ItemStack(Material.AIR, 0, (short) 0);
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item;
	}

	/** Puts the stack into the first empty slot, or drops it when there is none. */
	public void addItem(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				contents[i] = item;
				return;
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		Arrays.fill(contents, null);
	}
}
