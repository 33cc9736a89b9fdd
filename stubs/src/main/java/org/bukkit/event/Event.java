// Stand-in for the Bukkit server API, not the real library: something that happens on the server.
package org.bukkit.event;

public abstract class Event {
}
