/*
 * A command executor that, for a sender holding bessentials.clear, empties one inventory. With
 * exactly one argument it looks through the online players for that name, ignoring case, clears
 * the first match and messages both players, or reports the name as not found. With any other
 * count it clears the sender's own inventory. It always returns true, so the usage text is never
 * shown.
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
 * Handles /clear: empties the inventory of the sender, or of one named online player.
 */
public class CommandClear implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		Player player = (Player) sender;

		if(!(player.hasPermission("bessentials.clear"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else {
            // Only exactly one argument selects a target, matched as /heal and /feed match it.
            if (args.length == 1) {
                // This records whether the loop matched anyone, because after the loop that cannot
                // otherwise be told, and only then is the not-found message sent.
                boolean playerFound = false;
                for (Player playerToClear : Bukkit.getServer().getOnlinePlayers()) {
                    if (playerToClear.getName().equalsIgnoreCase(args[0])) {
                        playerToClear.getInventory().clear();
                        playerToClear.sendMessage(ChatColor.GREEN + "Your inventory was cleared by " + ChatColor.AQUA + player.getName() + "!");
                        player.sendMessage(ChatColor.AQUA + playerToClear.getName() + ChatColor.GREEN + "'s inventory was cleared successfully!");
                        playerFound = true;
                        break;
                    }
                }
                if (playerFound == false) {
                    player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[0] + ChatColor.RED + " not found!");
                }
                return true;
            } else {
                // Zero arguments, or two or more, land here, so "/clear a b" clears the sender
                // rather than anyone named.
                player.getInventory().clear();
                player.sendMessage(ChatColor.GREEN + "Your inventory was cleared.");
            }
		}

		return true;

	}

}
