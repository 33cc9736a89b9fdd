/*
 * A command executor that, once the sender holds bessentials.announce, joins the arguments into
 * one line and broadcasts it with a blue and aqua Announcement prefix. Every path returns true, so
 * the server never answers with the command's usage text.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /announce <message>: broadcasts the words to every online player.
 */
public class CommandAnnounce implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		Player player = (Player) sender;

		if(!(player.hasPermission("bessentials.announce"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else {
			if (args.length == 0) {
				player.sendMessage("§cNot enough arguments!");
				player.sendMessage("§aUsage: §b/announce <message>");
				return true;
			}
			String message = "";
			for (int i = 0; i < args.length; i++) {
				// A space goes in only before the second and later words, so the args {"Server",
				// "restarts"} give "Server restarts" with no leading space.
				message = message + (i == 0 ? "" : " ") + args[i];
			}
			Bukkit.broadcastMessage("§9[§bAnnouncement§9] §a" + message);
		}

		return true;

	}

}
