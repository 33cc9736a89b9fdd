// Stand-in for the Bukkit server API, not the real library: the server's console, which holds every
// permission and prints what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {
	private final List<String> messages = new ArrayList<String>();

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String node) {
		return true;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[CONSOLE] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
