/*
 * Handles the /pinfo command: a sender with the bessentials.pinfo permission names an online
 * player and receives that player's name, game mode, flight allowance, experience, level, health,
 * food level, address, world, location and operator status as coloured chat lines. Every path
 * returns true, so Bukkit never falls back to printing the command's usage text.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPinfo implements CommandExecutor {

	public void MainClass(MainClass plugin) {

	}

	/**
	 * The sender is treated as a player throughout; permission is checked first, then argument
	 * count, then the lookup, and each failing step sends its own message and stops.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player) sender;
		if( !player.hasPermission( "bessentials.pinfo" ) ) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else { 
			// Only args[0] is read; any extra arguments are ignored.
			if (  args.length == 0) {
				player.sendMessage("§cNot enough arguments!");
				player.sendMessage("§aUsage: §b/pinfo <playername>");
				return true;
			}
			// Returns null when no online player matches the given name, which is handled just
			// below.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if ( target == null) {
				player.sendMessage(ChatColor.RED + "Player not found!");
				return true;
			}
			// Both branches send the same lines; the operator flag only changes the last line to
			// True or False.
			if (target.isOp())
			{
				player.sendMessage("§8§l----§b§lInfo of §3" + target.getName() + "§8§l----");
				player.sendMessage("§2Real Name: §b" + target.getName());
				player.sendMessage("§2Gamemode: §b" + target.getGameMode());
				player.sendMessage("§2Fly mode: §b" + target.getAllowFlight());
				player.sendMessage("§2EXP: §b" + target.getTotalExperience());
				player.sendMessage("§2EXP Level: §b" + target.getLevel());
				player.sendMessage("§2Heatlh: §b" + target.getHealth());
				player.sendMessage("§2Food Level: §b" + target.getFoodLevel());
				player.sendMessage("§2Address: §b" + target.getAddress());
				player.sendMessage("§2World: §b" + target.getWorld());
				player.sendMessage("§2Location: §b" + target.getLocation());
				player.sendMessage("§4Operator: §bTrue");
			} else {
				player.sendMessage("§8§l----§b§lInfo of §3" + target.getName() + "§8§l----");
				player.sendMessage("§2Real Name: §b" + target.getName());
				player.sendMessage("§2Gamemode: §b" + target.getGameMode());
				player.sendMessage("§2Fly mode: §b" + target.getAllowFlight());
				player.sendMessage("§2EXP: §b" + target.getTotalExperience());
				player.sendMessage("§2EXP Level: §b" + target.getLevel());
				player.sendMessage("§2Heatlh: §b" + target.getHealth());
				player.sendMessage("§2Food Level: §b" + target.getFoodLevel());
				player.sendMessage("§2Address: §b" + target.getAddress());
				player.sendMessage("§2World: §b" + target.getWorld());
				player.sendMessage("§2Location: §b" + target.getLocation());
				player.sendMessage("§4Operator: §bFalse");
			}


		}
		return true;
	}
}
