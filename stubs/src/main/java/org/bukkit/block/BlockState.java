// Stand-in for the Bukkit server API, not the real library: the state of a plain block.
package org.bukkit.block;

public class BlockState {
}
