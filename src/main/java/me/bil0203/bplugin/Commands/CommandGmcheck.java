/*
 * Reports a game mode after a bessentials.gamemode.check test: the sender's own when no argument
 * is given, or otherwise that of the online player named by the first argument. The named lookup
 * goes through Server.getPlayer, and its result is sent to both the target and the sender. The
 * mode is compared in turn against Creative, Survival and Adventure, and each match replies and
 * returns at once.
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

public class CommandGmcheck implements CommandExecutor {
     
	public void MainClass(MainClass plugin) {
	}
	
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	
    	// Any sender, the console too, may check a named player; only a Player has a mode of its own.
    	CommandSender p = sender;
    	
        if (!sender.hasPermission("bessentials.gamemode.check")) {
            p.sendMessage(ChatColor.DARK_RED + "You can't access that command."); return true;
        }
        
        // Only the no-argument form needs a Player sender; the console can still check others
        // through the else branch.
        if (args.length == 0) {
        	if (!(p instanceof Player)) {
        		p.sendMessage("§9[§bBitEssentials§9] §cThis command can't be used by Console."); return true;
        	}
        	
        	if (((Player) p).getGameMode() == GameMode.CREATIVE) {
        		p.sendMessage(ChatColor.DARK_GREEN + "Your gamemode is " + ChatColor.AQUA + "Creative"); return true;
        	}
        	
        	if (((Player) p).getGameMode() == GameMode.SURVIVAL) {
        		p.sendMessage(ChatColor.DARK_GREEN + "Your gamemode is " + ChatColor.AQUA + "Survival"); return true;
        	}
            if (((Player) p).getGameMode() == GameMode.ADVENTURE) {
                p.sendMessage(ChatColor.DARK_GREEN + "Your gamemode is " + ChatColor.AQUA + "Adventure"); return true;
            }
        } else{

            // getPlayer returns null when no online player matches, so the null test must come
            // before any call on target; arguments after the first are ignored.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {p.sendMessage(ChatColor.RED+"Player is not online!"); return true; }
        	
        	if (target.getGameMode() == GameMode.CREATIVE) {
        		target.sendMessage(ChatColor.DARK_GREEN + "Your gamemode is " + ChatColor.AQUA + "Creative"); p.sendMessage(ChatColor.DARK_GREEN + "That player's gamemode is " + ChatColor.AQUA + "Creative"); return true;
        	}
        	
        	if (target.getGameMode() == GameMode.SURVIVAL) {
        		target.sendMessage(ChatColor.DARK_GREEN + "Your gamemode is " + ChatColor.AQUA + "Survival"); p.sendMessage(ChatColor.DARK_GREEN + "That player's gamemode is " + ChatColor.AQUA + "Survival"); return true;
        	}
            if (target.getGameMode() == GameMode.ADVENTURE) {
                target.sendMessage(ChatColor.DARK_GREEN + "Your gamemode is " + ChatColor.AQUA + "Adventure"); p.sendMessage(ChatColor.DARK_GREEN + "That player's gamemode is " + ChatColor.AQUA + "Adventure"); return true;
            }

        }
        // A mode other than the three tested matches no branch and reaches this return without any
        // reply.
        return true;
    }
	
}
