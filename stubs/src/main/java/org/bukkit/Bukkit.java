// Stand-in for the Bukkit server API, not the real library: the static calls the plugin makes,
// handed on to the one running stand-in Server.
package org.bukkit;

import java.util.List;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static String getServerName() {
		return server.getServerName();
	}

	public static String getBukkitVersion() {
		return server.getBukkitVersion();
	}

	public static String getMotd() {
		return server.getMotd();
	}

	public static String getIp() {
		return server.getIp();
	}

	public static String getWorldType() {
		return server.getWorldType();
	}
}
