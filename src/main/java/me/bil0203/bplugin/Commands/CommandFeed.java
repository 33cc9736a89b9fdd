/*
 * Sets food level to 20, a full hunger bar, for the sender or for an online player named by the
 * one argument. The name is matched case-insensitively against the online list, the first match
 * wins, and both the target and the sender are told of the result. Any other argument count means
 * feeding yourself, which a sender that is not a Player is refused.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFeed implements CommandExecutor {
	
	public void MainClass(MainClass plugin) {
	}
	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Any sender, the console too, may feed a named player; only a Player can feed itself.
		CommandSender player = sender;
		
		if(!(player.hasPermission("bessentials.feed"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else {
            // Only exactly one argument takes the name path; two or more fall through to
            // self-feeding, so "/feed a b" feeds the sender.
            if (args.length == 1) {
                boolean playerFound = false;
                for (Player playerToFeed : Bukkit.getServer().getOnlinePlayers()) {
                    if (playerToFeed.getName().equalsIgnoreCase(args[0])) {
                        playerToFeed.setFoodLevel(20);
                        playerToFeed.sendMessage(ChatColor.GREEN + "You have been fed by " + ChatColor.AQUA + player.getName() + "!");
                        player.sendMessage(ChatColor.AQUA + playerToFeed.getName() + ChatColor.GREEN +" was fed successfully!");
                        playerFound = true;
                        break;
                    }
                }
                // The flag outlives the loop, so the not-found reply goes out only when no name
                // matched.
                if (playerFound == false) {
                    player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[0] + ChatColor.RED + " not found!");
                }
                return true;
            } else if (!(player instanceof Player)) {
                player.sendMessage("§9[§bBitEssentials§9] §cThis command can't be used by Console.");
            } else {
                ((Player) player).setFoodLevel(20);
                player.sendMessage(ChatColor.GREEN + "You have been fed.");
            }
		}
		
		return true;
		
	}
	
	
}
