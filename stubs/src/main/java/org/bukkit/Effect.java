// Stand-in for the Bukkit server API, not the real library: the effects the plugin plays.
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES
}
