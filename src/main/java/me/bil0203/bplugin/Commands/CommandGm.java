/*
 * Changes game mode for the sender or for a named online player. The first argument picks Survival
 * (0), Creative (1) or Adventure (2), and an optional second argument names the target. Access
 * needs bessentials.gamemode plus a per-mode permission: bessentials.gamemode.survival, .creative
 * or .adventure. Each mode branch has the same shape, either a case-insensitive scan of online
 * players for the target or a direct change of the sender's own mode, and reports the result to
 * both sides.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGm implements CommandExecutor{
	
	public void MainClass(MainClass plugin) {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// Any sender, the console too, may change a named player's mode; only a Player can change its own.
		CommandSender player = sender;
		
		if(!(player.hasPermission("bessentials.gamemode"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		}else{
			// With no arguments this prints the usage lines and stops, which also keeps args[0]
			// below from being read on an empty array.
			if (args.length == 0 || args.length < 1) {
				player.sendMessage(ChatColor.RED + "Incorrect arguments");
				player.sendMessage(ChatColor.AQUA + "/gm <gamemode> <player>" + ChatColor.GREEN + "   Change your or others Gamemode.");
				player.sendMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "Gamemode: Survival-0, Creative-1, Adventure-2.");
				return true;
			}
			// A sender that is not a Player must name a target, since only a Player has a mode of
			// its own to change. For example, "gm 1" from the console gets this reply, while "gm 1
			// someone" goes on.
			if (args.length != 2 && !(player instanceof Player)) {
				player.sendMessage("§9[§bBitEssentials§9] §cThis command can't be used by Console.");
				return true;
			}

			// Any first argument other than 0, 1 or 2, such as "3" or "creative", matches no
			// branch and ends with no reply.
			if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("2")) {
				if(args[0].equalsIgnoreCase("0") && args.length >= 1) {
					if(player.hasPermission("bessentials.gamemode.survival")) {
						// Exactly two arguments means the second names the target; three or more
						// skip the search and change the sender's own mode.
						if(args.length == 2){
							boolean playerFound = false;
							for (Player playerGMS : Bukkit.getServer().getOnlinePlayers()) {
								if (playerGMS.getName().equalsIgnoreCase(args[1])) {
									playerGMS.setGameMode(GameMode.SURVIVAL);
									playerGMS.sendMessage(ChatColor.GOLD + "Your Gamemode changed to Survival.");
									player.sendMessage(ChatColor.AQUA + playerGMS.getName() + ChatColor.GREEN + " was changed to SURVIVAL mode!");
									playerFound = true;
									break;
								}
							} 
							if (playerFound == false) {
								player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[1] + ChatColor.RED + " is not found!");
							}
						} else {
							((Player) player).setGameMode(GameMode.SURVIVAL);
							player.sendMessage(ChatColor.GOLD + "Your Gamemode changed to Survival.");
						}
					} else {
						// A sender holding bessentials.gamemode without the per-mode permission
						// gets the same refusal text as the outer check.
						player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
					}
				}


				if(args[0].equalsIgnoreCase("1") && args.length >= 1) {
					if(player.hasPermission("bessentials.gamemode.creative")) {
						if(args.length == 2){
							boolean playerFound = false;
							for (Player playerGMS : Bukkit.getServer().getOnlinePlayers()) {
								if (playerGMS.getName().equalsIgnoreCase(args[1])) {
									playerGMS.setGameMode(GameMode.CREATIVE);
									playerGMS.sendMessage(ChatColor.GOLD + "Your Gamemode changed to Creative.");
									player.sendMessage(ChatColor.AQUA + playerGMS.getName() + ChatColor.GREEN + " was changed to Creative mode!");
									playerFound = true;
									break;
								}
							} 
							if (playerFound == false) {
								player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[1] + ChatColor.RED + " is not found!");
							}
						} else {
							((Player) player).setGameMode(GameMode.CREATIVE);
							player.sendMessage(ChatColor.GOLD + "Your Gamemode changed to Creative.");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
					}
				}

				if(args[0].equalsIgnoreCase("2") && args.length >= 1) {
					if(player.hasPermission("bessentials.gamemode.adventure")) {
						if(args.length == 2){
							boolean playerFound = false;
							for (Player playerGMS : Bukkit.getServer().getOnlinePlayers()) {
								if (playerGMS.getName().equalsIgnoreCase(args[1])) {
									playerGMS.setGameMode(GameMode.ADVENTURE);
									playerGMS.sendMessage(ChatColor.GOLD + "Your Gamemode changed to Adventure.");
									player.sendMessage(ChatColor.AQUA + playerGMS.getName() + ChatColor.GREEN + " was changed to Adventure mode!");
									playerFound = true;
									break;
								}
							} 
							if (playerFound == false) {
								player.sendMessage(ChatColor.RED + "Player " + ChatColor.DARK_AQUA + args[1] + ChatColor.RED + " is not found!");
							}
							// Returning here ends the method just as the final return would,
							// because the Adventure branch is the last one checked.
							return true;
						} else {
							((Player) player).setGameMode(GameMode.ADVENTURE);
							player.sendMessage(ChatColor.GOLD + "Your Gamemode changed to Adventure.");
						}

					} else {
						player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
					}	
				}			

			}

		}

		return true;

	}



}
