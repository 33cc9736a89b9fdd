// Stand-in for the Bukkit server API, not the real library: one block of a World, found by its
// coordinates among the signs placed there.
package org.bukkit.block;

import java.util.Map;

public class Block {
	private final String key;
	private final Map<String, Sign> signs;

	public Block(String key, Map<String, Sign> signs) {
		this.key = key;
		this.signs = signs;
	}

	/** A Sign where one was placed, else a plain state. */
	public BlockState getState() {
		Sign sign = signs.get(key);
		return sign != null ? sign : new BlockState();
	}

	/** Stand-in for a player's placing: this block becomes a sign with these lines. */
	public void placeSign(String[] lines) {
		signs.put(key, new Sign(lines));
	}
}
