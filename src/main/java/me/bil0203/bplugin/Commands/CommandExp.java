/*
 * Reports the sending Player's experience, gated by bessentials.exp: the total experience counter
 * and the amount still needed for the next level, both read from Bukkit's Player API when the
 * command runs.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExp implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		Player player = (Player) sender;
		
		if(!(player.hasPermission("bessentials.exp"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		}

		else{
			player.sendMessage(ChatColor.GREEN + "Total EXP: " + ChatColor.AQUA + player.getTotalExperience());
			// getExpToLevel gives the experience needed to reach the next level, not the progress
			// already made within the current one.
			player.sendMessage(ChatColor.GREEN + "EXP to reach next level: " + ChatColor.AQUA + player.getExpToLevel());
		}
		
		return true;
		
	}
	
	
	
}
