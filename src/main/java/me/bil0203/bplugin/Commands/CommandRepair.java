/*
 * Handles the repair command: a sender with the bessentials.repair permission has the item they
 * hold restored to full durability if its numeric type id is on a fixed list. Otherwise they are
 * told it cannot be repaired. The method always returns true, so Bukkit shows no usage text.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandRepair implements CommandExecutor {

	public void MainClass(MainClass plugin) {

	}

	/**
	 * Permission is checked before the held item is read; the sender is cast to Player, so the
	 * command acts on the sender's own held stack.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		Player player = (Player) sender;
		if( !player.hasPermission( "bessentials.repair" ) ) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		} else { 
		ItemStack berepaired = player.getItemInHand();
		// numeric ids of the repairable tools, weapons and armour
		if( berepaired.getTypeId() == 256 || berepaired.getTypeId() == 257 || berepaired.getTypeId() == 258 || berepaired.getTypeId() == 259 || berepaired.getTypeId() == 261|| berepaired.getTypeId() == 267 || berepaired.getTypeId() == 268 || berepaired.getTypeId() == 269 || berepaired.getTypeId() == 270 || berepaired.getTypeId() == 271 || berepaired.getTypeId() == 272 || berepaired.getTypeId() == 273 || berepaired.getTypeId() == 274 || berepaired.getTypeId() == 275 || berepaired.getTypeId() == 276 || berepaired.getTypeId() == 277 || berepaired.getTypeId() == 278 || berepaired.getTypeId() == 279 || berepaired.getTypeId() == 283 || berepaired.getTypeId() == 284 || berepaired.getTypeId() == 285 || berepaired.getTypeId() == 286 || berepaired.getTypeId() == 290 || berepaired.getTypeId() == 291 || berepaired.getTypeId() == 292 || berepaired.getTypeId() == 293 || berepaired.getTypeId() == 294 || berepaired.getTypeId() == 298 || berepaired.getTypeId() == 299 || berepaired.getTypeId() == 300 || berepaired.getTypeId() == 301 || berepaired.getTypeId() == 302 || berepaired.getTypeId() == 303 || berepaired.getTypeId() == 304 || berepaired.getTypeId() == 305 || berepaired.getTypeId() == 306 || berepaired.getTypeId() == 307 || berepaired.getTypeId() == 308 || berepaired.getTypeId() == 309 || berepaired.getTypeId() == 310 || berepaired.getTypeId() == 311 || berepaired.getTypeId() == 312 || berepaired.getTypeId() == 313 || berepaired.getTypeId() == 314 || berepaired.getTypeId() == 315 || berepaired.getTypeId() == 316 || berepaired.getTypeId() == 317 || berepaired.getTypeId() == 346) {
		// In Bukkit, durability here is the damage taken, so max minus max always yields 0, an
		// undamaged item; a maximum of 250, for example, gives 250 - 250 = 0.
		berepaired.setDurability((short) (berepaired.getType().getMaxDurability() - berepaired.getType().getMaxDurability()));
		sender.sendMessage(ChatColor.GREEN + "You have repaired an item!");
		}
		else
		{
			player.sendMessage(ChatColor.RED + "This item cannot be repaired.");
		}
		}
		return true;
	}
}
