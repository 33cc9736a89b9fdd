// Stand-in for the Bukkit server API, not the real library: whoever types a command.
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
	String getName();

	boolean hasPermission(String node);

	void sendMessage(String message);

	/** Stand-in: every chat line sent to this sender, oldest first. */
	List<String> getMessages();
}
