/*
 * Answers a command with a fixed banner. The sender is treated as a Player and checked for the
 * bessentials.bit permission, then either refused or shown a block of colored lines that ends by
 * pointing to /bithelp.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBit implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		Player player = (Player) sender;
		
		if(!(player.hasPermission("bessentials.bit"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		}else {
			player.sendMessage("§8===================================");
			player.sendMessage("§8          §b§lBitEssentials       ");
			player.sendMessage("§8       §aPlugin made by ExampleDev   ");
			player.sendMessage("§8     §aPlugin Version - §2Beta 0.7");
			player.sendMessage("§8===================================");
			player.sendMessage("§2§o/bithelp §2§oto see commands.");
		}

		// Every outcome, refused or not, returns true, so the server never prints the command's
		// usage text.
		return true;

	}


	
}
