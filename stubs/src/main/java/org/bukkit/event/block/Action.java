// Stand-in for the Bukkit server API, not the real library: how a player clicked.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
