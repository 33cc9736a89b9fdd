/*
 * Prints help pages for the plugin's commands to a Player holding bessentials.help. With no
 * arguments it shows a header and an index of the two pages. With "?" or "tp" in any case, it
 * lists the general or the teleportation commands with their argument syntax, and any other first
 * argument prints nothing. The pages are plain chat lines built from §-prefixed color and style
 * codes, so they match the real commands only as long as these strings are kept in step with them.
 */
package me.bil0203.bplugin.Commands;

import me.bil0203.bplugin.MainClass;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBitHelp implements CommandExecutor {

	public void MainClass(MainClass plugin) {
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		Player player = (Player) sender;
		
		if(!(player.hasPermission("bessentials.help"))) {
			player.sendMessage(ChatColor.DARK_RED + "You can't access that command.");
		}else {
			// Returning here keeps the args[0] reads below from running on an empty array.
			if (args.length == 0 || args.length < 1) {
				player.sendMessage("§8===================================");
				player.sendMessage("§8          §b§lBitEssentials       ");
				player.sendMessage("§8       §aPlugin made by ExampleDev   ");
				player.sendMessage("§8     §aPlugin Version - §2Beta 0.7");
				player.sendMessage("§8===================================");
				player.sendMessage("§b/bithelp ? §8- §9Commands");
				player.sendMessage("§b/bithelp tp §8- §9Teleportation Commands");
				return true;
			}

			// Only "?" and "tp" get past this test; an unknown word such as "foo" falls past both
			// pages, and the method still returns true with no message.
			if(args[0].equalsIgnoreCase("?") || args[0].equalsIgnoreCase("tp")) {
			// The early return above guarantees at least one argument, so the length test always
			// holds and only the word decides; extra arguments after "?" are ignored.
			if(args[0].equalsIgnoreCase("?") && args.length >= 1) {
				player.sendMessage("§9§l=====§b§l§nBitEssentials§9§l=====");
				// The legend explains the bracket rule used in every syntax line that follows:
				// angle brackets mark required arguments and square brackets mark optional ones.
				player.sendMessage("§e§o<> - required");
				player.sendMessage("§e§o[] - optional");
				player.sendMessage("§8-------------------------");
				player.sendMessage("§3/announce §9<message>");
				player.sendMessage("§8---§aAnnounce message");
				player.sendMessage("§3/clear §9[playername]");
				player.sendMessage("§8---§aClear inventory");
				player.sendMessage("§3/exp");
				player.sendMessage("§8---§aShow your EXP info");
				player.sendMessage("§3/feed §9[playername]");
				player.sendMessage("§8---§aFeed player");
				player.sendMessage("§3/fly §9[playername]");
				player.sendMessage("§8---§aToggle fly mode");
				player.sendMessage("§3/heal §9[playername]");
				player.sendMessage("§8---§aHeal player");
				player.sendMessage("§3/info");
				player.sendMessage("§8---§aSee server info");
				player.sendMessage("§3/iteminfo");
				player.sendMessage("§8---§aShow item info");
				player.sendMessage("§3/gm §9<Gamemode(0,1,2)> [playername]");
				player.sendMessage("§8---§aChange gamemode");
				player.sendMessage("§3/gmcheck §9[playername]");
				player.sendMessage("§8---§aSee other player's gamemode");
				player.sendMessage("§3/pinfo §9[playername]");
				player.sendMessage("§8---§aShow player info");
				player.sendMessage("§3/rbe");
				player.sendMessage("§8---§aReloads configuration");
				player.sendMessage("§3/repair");
				player.sendMessage("§8---§aRepair item in hand");
			}


			// The two page tests exclude each other, so one call prints at most one page.
			if(args[0].equalsIgnoreCase("tp") && args.length >= 1) {
				player.sendMessage("§8§l----§b§n§lTeleportation Commands§8§l----");
				player.sendMessage("§e§o<> - required");
				player.sendMessage("§e§o[] - optional");
				player.sendMessage("§8-------------------------");
				player.sendMessage("§3/delwarp §9<warpname>");
				player.sendMessage("§8---§aDeletes a warp");
				player.sendMessage("§3/delhome §9[homename]");
				player.sendMessage("§8---§aDeletes a home");
				player.sendMessage("§3/home §9[homename]");
				player.sendMessage("§8---§aTeleport to your home");
				player.sendMessage("§3/homel §9[playername]");
				player.sendMessage("§8---§aShow specified player's homes");
				player.sendMessage("§3/homes");
				player.sendMessage("§8---§aList of your home");
				player.sendMessage("§3/homev §9<playername> [homename]");
				player.sendMessage("§8---§aVisits a players home");
				player.sendMessage("§3/sethome §9[homename]");
				player.sendMessage("§8---§aSet home");
				player.sendMessage("§3/setspawn");
				player.sendMessage("§8---§aSet world's spawn point");
				player.sendMessage("§3/spawn");
				player.sendMessage("§8---§aTeleport to spawn point");
				player.sendMessage("§3/setwarp §9<warpname>");
				player.sendMessage("§8---§aSet warp");
				player.sendMessage("§3/warp §9<warpname>");
				player.sendMessage("§8---§aTeleport to warp");
				player.sendMessage("§3/warps");
				player.sendMessage("§8---§aWarps list");
			}
			
			}
				
		} 

		// Refusals and unknown words also return true, so the server never adds its own usage
		// reply.
		return true;

	}
	


}
