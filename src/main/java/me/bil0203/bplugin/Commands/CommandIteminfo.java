/*
 * Describes the item in the sending Player's hand, gated by bessentials.iteminfo: its data value,
 * enchantment map, durability, stack amount and maximum stack size. Each value is fetched anew
 * through getItemInHand and printed by string concatenation, so the enchantment map shows in its
 * toString form.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandIteminfo implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		Player player = (Player) sender;
		
		if(!(player.hasPermission("bessentials.iteminfo"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		}else {
			player.getItemInHand().getData();
			player.sendMessage(ChatColor.DARK_GREEN + "Item Data: " + ChatColor.AQUA + player.getItemInHand().getData());
			player.sendMessage(ChatColor.DARK_GREEN + "Enchantments: " + ChatColor.AQUA + player.getItemInHand().getEnchantments());
			// Durability here is the damage counter that getDurability returns, which rises as a
			// tool wears.
			player.sendMessage(ChatColor.DARK_GREEN + "Durability: " + ChatColor.AQUA + player.getItemInHand().getDurability());
			player.sendMessage(ChatColor.DARK_GREEN + "Amount: " + ChatColor.AQUA + player.getItemInHand().getAmount());
			player.sendMessage(ChatColor.DARK_GREEN + "Max Stack Size: " + ChatColor.AQUA + player.getItemInHand().getMaxStackSize());
		}
		
		return true;
		
	}

}
