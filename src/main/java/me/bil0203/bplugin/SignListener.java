/*
 * Turns specially tagged signs into clickable action signs: a tag such as "[Heal]" typed on a
 * sign's first line is recoloured when its author holds the matching create permission, and
 * right-clicking a sign whose first line equals that coloured text applies the effect to the
 * clicking player. The two handlers share no fields; they are linked only by the exact coloured
 * header strings, so a header built in onSignChange must stay character-for-character identical to
 * the one compared in onPlayerInteract. Creating and using each sign kind are guarded by separate
 * permission nodes.
 */
package me.bil0203.bplugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Silences the Bukkit deprecation warnings raised by calls such as getTypeId further down.
 */
@SuppressWarnings("deprecation")
public class SignListener implements Listener{

	
	
	/**
	 * Each tag is tested in its own if, but typed text can equal only one plain tag, and a
	 * rewritten header starts with colour codes, so it no longer equals any plain tag and at most
	 * one block acts.
	 */
	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// The test ignores case, so "[heal]" or "[HEAL]" qualify too.
		if(e.getLine(0).equalsIgnoreCase("[Heal]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.heal")) {
				// This coloured string is the only form the interact handler recognises as a Heal
				// sign.
				e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Heal" + ChatColor.DARK_BLUE + "]");
			}else {
				// When permission is missing, the typed text is kept uncoloured, so it never
				// equals the coloured header and the sign does nothing when clicked.
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}	
		}
		if(e.getLine(0).equalsIgnoreCase("[Feed]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.feed")) {
				e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Feed" + ChatColor.DARK_BLUE + "]");
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}	
		}
		if(e.getLine(0).equalsIgnoreCase("[Oxygen]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.oxygen")) {
				e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Oxygen" + ChatColor.DARK_BLUE + "]");
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}	
		}
		if(e.getLine(0).equalsIgnoreCase("[Suicide]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.suicide")) {
				e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Suicide" + ChatColor.DARK_BLUE + "]");
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}	
		}
		// A Weather sign also needs "Sun" or "Rain", in any case, on its second line; with any
		// other text, neither branch runs, the header stays plain and no message is sent even to a
		// permitted player.
		if(e.getLine(0).equalsIgnoreCase("[Weather]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.weather")) {
				if(e.getLine(1).equalsIgnoreCase("Sun")) {
					e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Weather" + ChatColor.DARK_BLUE + "]");
					// Example: "[Weather]" over "sun" becomes the coloured header over gold "Sun",
					// which is the exact second line the click handler looks for.
					e.setLine(1, ChatColor.GOLD + "Sun");
				}
				// After the Sun branch rewrites the second line with a colour prefix, it no longer
				// equals "Rain", so at most one branch applies.
				if(e.getLine(1).equalsIgnoreCase("Rain")) {
					e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Weather" + ChatColor.DARK_BLUE + "]");
					e.setLine(1, ChatColor.DARK_GRAY + "Rain");
				}
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}
		}
		if(e.getLine(0).equalsIgnoreCase("[Spawn]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.spawn")) {
				e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Spawn" + ChatColor.DARK_BLUE + "]");
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}	
		}
		if(e.getLine(0).equalsIgnoreCase("[Repair]")) {
			if(e.getPlayer().hasPermission("bessentials.sign.create.repair")) {
				e.setLine(0, ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Repair" + ChatColor.DARK_BLUE + "]");
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to create sign");
			}	
		}		
		
	}
	/**
	 * Each sign kind has its own block below; a given sign's first line can equal at most one
	 * coloured header, so a single click triggers at most one effect.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		// Left-clicks, air clicks and other actions end the method here, before any block state is
		// read, and that covers all the blocks below, including those without their own action
		// check.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// getState returns the block's state, and the instanceof test keeps the cast below from
		// failing on non-sign blocks.
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Heal" + ChatColor.DARK_BLUE + "]")){
			if(e.getPlayer().hasPermission("bessentials.sign.use.heal")) {
				// Health is assigned a fixed value rather than increased, so repeated clicks give
				// the same result.
				e.getPlayer().setHealth(20.0);
				e.getPlayer().sendMessage(ChatColor.GREEN + "You have been healed!");
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
			}
		}
	}
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Feed" + ChatColor.DARK_BLUE + "]")){
			if(e.getPlayer().hasPermission("bessentials.sign.use.feed")) {
				// Like the heal sign, this assigns a fixed food level instead of adding to the
				// current one.
				e.getPlayer().setFoodLevel(20);
				e.getPlayer().sendMessage(ChatColor.GREEN + "You have been fed!");
		        	
			}else {
					e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
		        	}
			}
		}
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Oxygen" + ChatColor.DARK_BLUE + "]")){
			if(e.getPlayer().hasPermission("bessentials.sign.use.oxygen")) {
				// Remaining air is assigned outright, whatever the player's current air is.
				e.getPlayer().setRemainingAir(300);
					e.getPlayer().sendMessage(ChatColor.GREEN + "You oxygen was restored!");
		        	}else {
		        		e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
		        	}
			}
		}
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Suicide" + ChatColor.DARK_BLUE + "]")){
			if(e.getPlayer().hasPermission("bessentials.sign.use.suicide")) {
				// Setting health to zero kills the clicking player.
				e.getPlayer().setHealth(0);
					e.getPlayer().sendMessage(ChatColor.GREEN + "You commited suicide!");
		        	}else {
		        		e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
		        	}
			}
		}
		// Only right-clicks on a block reach this point, because the action checks above have
		// already returned for every other action.
		if(e.getClickedBlock().getState() instanceof Sign) {
			Player player = e.getPlayer();
			World world = player.getWorld();
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Weather" + ChatColor.DARK_BLUE + "]")){
			if(e.getPlayer().hasPermission("bessentials.sign.use.weather")) {
			// Both the colour prefix and the word must match; a Weather sign with any other second
			// line passes the permission check but changes nothing and sends no message.
			if(s.getLine(1).equalsIgnoreCase(ChatColor.GOLD + "Sun")) {
				// Only the clicking player's current world is changed, but the broadcast goes to
				// every online player.
				world.setStorm(false);
				e.getPlayer().sendMessage(ChatColor.DARK_GREEN + "You chaged weather to " + ChatColor.GOLD + "Sun!");
				Bukkit.broadcastMessage(ChatColor.GREEN + "Weather changed to " + ChatColor.GOLD + "Sunny!");
		        	}
				if(s.getLine(1).equalsIgnoreCase(ChatColor.DARK_GRAY + "Rain")) {
					world.setStorm(true);
					e.getPlayer().sendMessage(ChatColor.DARK_GREEN + "You chaged weather to " + ChatColor.DARK_GRAY + "Storm!");
					Bukkit.broadcastMessage(ChatColor.GREEN + "Weather changed to " + ChatColor.DARK_GRAY + "Storm!");
		        	}
			}else {
				e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
			}
			}
		}
			if(e.getClickedBlock().getState() instanceof Sign) {
		        // Index 0 is the first world in Bukkit's list, not the player's own world, so a
		        // click from another world teleports the player into that first world.
		        World w = Bukkit.getWorlds().get(0);
				Sign s = (Sign) e.getClickedBlock().getState();
				if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Spawn" + ChatColor.DARK_BLUE + "]")){
				if(e.getPlayer().hasPermission("bessentials.sign.use.spawn")) {
					e.getPlayer().teleport(w.getSpawnLocation());
						e.getPlayer().sendMessage(ChatColor.DARK_GREEN + "Teleporting to spawn...");
			        	}else {
			        		e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
			        	}
			}	
		}
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatColor.DARK_BLUE + "[" + ChatColor.AQUA + "Repair" + ChatColor.DARK_BLUE + "]")){
			if(e.getPlayer().hasPermission("bessentials.sign.use.repair")) {
				// The item the player is holding decides whether the repair happens.
				ItemStack berepaired = e.getPlayer().getItemInHand();
					// Only the item type ids listed here can be repaired; any other item,
					// including an empty hand, gets the refusal message below.
					if(berepaired.getTypeId() == 256 || berepaired.getTypeId() == 257 || berepaired.getTypeId() == 258 ||
							berepaired.getTypeId() == 259 || berepaired.getTypeId() == 261 || berepaired.getTypeId() == 267 ||
							berepaired.getTypeId() == 268 || berepaired.getTypeId() == 269 || berepaired.getTypeId() == 270 ||
							berepaired.getTypeId() == 271 || berepaired.getTypeId() == 272 || berepaired.getTypeId() == 273 ||
							berepaired.getTypeId() == 274 || berepaired.getTypeId() == 275 || berepaired.getTypeId() == 276 ||
							berepaired.getTypeId() == 277 || berepaired.getTypeId() == 278 || berepaired.getTypeId() == 279 ||
							berepaired.getTypeId() == 283 || berepaired.getTypeId() == 284 || berepaired.getTypeId() == 285 ||
							berepaired.getTypeId() == 286 || berepaired.getTypeId() == 290 || berepaired.getTypeId() == 291 ||
							berepaired.getTypeId() == 292 || berepaired.getTypeId() == 293 || berepaired.getTypeId() == 294 ||
							berepaired.getTypeId() == 298 || berepaired.getTypeId() == 299 || berepaired.getTypeId() == 300 ||
							berepaired.getTypeId() == 301 || berepaired.getTypeId() == 302 || berepaired.getTypeId() == 303 ||
							berepaired.getTypeId() == 304 || berepaired.getTypeId() == 305 || berepaired.getTypeId() == 306 ||
							berepaired.getTypeId() == 307 || berepaired.getTypeId() == 308 || berepaired.getTypeId() == 309 ||
							berepaired.getTypeId() == 310 || berepaired.getTypeId() == 311 || berepaired.getTypeId() == 312 ||
							berepaired.getTypeId() == 313 || berepaired.getTypeId() == 314 || berepaired.getTypeId() == 315 ||
							berepaired.getTypeId() == 316 || berepaired.getTypeId() == 317 || berepaired.getTypeId() == 346) {
						// Maximum durability minus itself is always zero, for example 250 - 250 =
						// 0. Bukkit's durability value counts damage taken, so zero leaves the
						// item undamaged.
						berepaired.setDurability((short) (berepaired.getType().getMaxDurability()- 
								berepaired.getType().getMaxDurability()));
						
						e.getPlayer().sendMessage(ChatColor.GREEN + "You have repaired an item!");
					}else {
						e.getPlayer().sendMessage(ChatColor.RED + ("This item cannot be repaired."));
					}
						

			        	}else {
			        		// Refusal for players who lack the repair use permission, sent
			        		// whatever item they hold.
			        		e.getPlayer().sendMessage(ChatColor.DARK_RED + "You don't have a permission to use that sign");
			        	}
			}	
		}
	}	
}
