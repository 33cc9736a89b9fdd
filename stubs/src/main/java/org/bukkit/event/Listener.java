// Stand-in for the Bukkit server API, not the real library: a class whose @EventHandler methods the
// server calls.
package org.bukkit.event;

public interface Listener {
}
