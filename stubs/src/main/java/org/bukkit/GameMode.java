// Stand-in for the Bukkit server API, not the real library.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE
}
