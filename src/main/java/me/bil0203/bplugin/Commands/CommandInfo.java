/*
 * Shows a Player holding bessentials.info five facts read from Bukkit when the command runs:
 * server name, Bukkit version, message of the day, configured IP and default world type. Each
 * value is joined straight into a colored chat line.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInfo implements CommandExecutor {
	
	public void MainClass(MainClass plugin) {
	}
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		Player player = (Player) sender;
		
		if(!(player.hasPermission("bessentials.info"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		}

		else {
			player.sendMessage(ChatColor.GREEN + "Server Name: " + ChatColor.GOLD + Bukkit.getServerName());
			player.sendMessage(ChatColor.GREEN + "Bukkit Version: " + ChatColor.GOLD + Bukkit.getBukkitVersion());
			player.sendMessage(ChatColor.GREEN + "Server MOTD: " + ChatColor.GOLD + Bukkit.getMotd());
			player.sendMessage(ChatColor.GREEN + "IP Address: " + ChatColor.GOLD + Bukkit.getIp());
			player.sendMessage(ChatColor.GREEN + "World Type: " + ChatColor.GOLD + Bukkit.getWorldType());
		}
		
		// Refused or not, the method returns true, so the server sends no usage text.
		return true;
		
	}
	
	
	
}
