/*
 * A command executor that flips allow-flight. The target starts as the sender and, with exactly
 * one argument, becomes the online player matching that name, ignoring case. An unmatched name
 * ends the command with a not-found message. The new state is read back to word the messages,
 * which go to the target and, when that is another player object, to the sender too.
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
 * Handles /fly: turns flight on or off for the sender, or for one named online player.
 */
public class CommandFly implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		Player player = (Player) sender;

		if(!(player.hasPermission("bessentials.fly"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else {
			Player target = player;
			// Only exactly one argument selects a target, matched as /heal and /feed match it.
			if (args.length == 1) {
				// The target is reset to null so that an unmatched name can be detected after the
				// loop instead of falling back to the sender.
				target = null;
				for (Player playerToFly : Bukkit.getServer().getOnlinePlayers()) {
					if (playerToFly.getName().equalsIgnoreCase(args[0])) {
						target = playerToFly;
						break;
					}
				}
				if (target == null) {
					player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[0] + ChatColor.RED + " not found!");
					return true;
				}
			}
			target.setAllowFlight(!target.getAllowFlight());
			// The state is read after the toggle, so a player who could fly gets "off".
			String mode = target.getAllowFlight() ? "on" : "off";
			target.sendMessage(ChatColor.GREEN + "Fly mode turned " + ChatColor.AQUA + mode + ChatColor.GREEN + ".");
			if (target != player) {
				player.sendMessage(ChatColor.GREEN + "Fly mode of " + ChatColor.AQUA + target.getName() + ChatColor.GREEN + " turned " + ChatColor.AQUA + mode + ChatColor.GREEN + ".");
			}
		}

		return true;

	}

}
