/*
 * Sets health to 20.0, a player's default maximum of ten hearts, for the sender or for an online
 * player named by the single argument, gated by bessentials.heal. With one argument, online
 * players are scanned case-insensitively and the first match is healed, with a message to both
 * sides. Any other argument count heals the sender.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHeal implements CommandExecutor {
	
	public void MainClass(MainClass plugin) {
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		Player player = (Player) sender;
		
		if(!(player.hasPermission("bessentials.heal"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else {
            // Two or more arguments are not treated as an error here: "/heal a b" heals the
            // sender, not a or b.
            if (args.length == 1) {
                boolean playerFound = false;
                for (Player playerToHeal : Bukkit.getServer().getOnlinePlayers()) {
                    if (playerToHeal.getName().equalsIgnoreCase(args[0])) {
                        playerToHeal.setHealth(20.0);
                        playerToHeal.sendMessage(ChatColor.GREEN + "You have been healed by " + ChatColor.AQUA + player.getName() + "!");
                        player.sendMessage(ChatColor.AQUA + playerToHeal.getName() + ChatColor.GREEN +" was healed successfully!");
                        playerFound = true;
                        break;
                    }
                }
                if (playerFound == false) {
                    player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[0] + ChatColor.RED + " not found!");
                }
                return true;
            } else {
            player.setHealth(20.0);
            player.sendMessage(ChatColor.GREEN + "You have been healed.");
            }
		}
		
		return true;
		
	}
	
	
}
