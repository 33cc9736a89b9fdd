// Stand-in for the Bukkit server API, not the real library: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
	LEVEL_UP, PORTAL_TRAVEL, ENDERDRAGON_DEATH, ANVIL_LAND, EXPLODE, ORB_PICKUP, CLICK
}
