// Stand-in for the Bukkit server API, not the real library: a world with a spawn, a storm and the
// signs placed in it; every other block is plain.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;

public class World {
	private final String name;
	private Location spawn;
	private boolean storm;
	private final Map<String, Sign> signs = new HashMap<String, Sign>();

	public World(String name) {
		this.name = name;
		this.spawn = new Location(this, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(x + "," + y + "," + z, signs);
	}

	@Override
	public String toString() {
		return "World{name=" + name + "}";
	}
}
