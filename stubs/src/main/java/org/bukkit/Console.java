// The stand-in server's console, not part of the Bukkit API: it starts a Server in the folder given
// (kept between starts), loads and enables the plugin, and reads lines from standard input until
// "stop" or the end of input, as players and the console would act on a real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public final class Console {
	private static final String LINES = String.join("\n",
			"join NAME [op]                    NAME joins at the first world's spawn; op: an operator",
			"perm NAME NODE                    grants NAME one permission",
			"NAME /COMMAND [ARGS]              NAME types a command",
			"/COMMAND [ARGS]                   the console runs a command",
			"NAME move X Y Z [WORLD]           NAME stands there (a world not yet loaded is created)",
			"NAME hold ITEM [DAMAGE] [AMOUNT]  puts an item in NAME's hand (a material name or its numeric id)",
			"NAME give ITEM [AMOUNT]           puts an item into NAME's inventory",
			"NAME set health|food|air|level|exp VALUE",
			"NAME sign X Y Z LINE|LINE|LINE|LINE   NAME places a sign there and writes its lines; prints them as kept",
			"NAME click X Y Z [left]           NAME right-clicks (or left-clicks) the block there",
			"NAME look                         prints what NAME is, holds and stands in",
			"stop");

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "server"));
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty() && !run(server, line.trim())) {
					System.out.println(LINES);
				}
			} catch (RuntimeException e) {
				System.out.println(LINES);
			}
		}
		server.stop();
	}

	private static boolean run(Server server, String line) {
		String[] words = line.split("\\s+");
		if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
			return true;
		}
		if (words[0].equals("join")) {
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			return true;
		}
		Player player = server.getPlayer(words[0].equals("perm") ? words[1] : words[0]);
		if (player == null || words.length < 2) {
			return false;
		}
		if (words[0].equals("perm")) {
			player.addPermission(words[2]);
		} else if (words[1].startsWith("/")) {
			server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
		} else if (words[1].equals("move")) {
			World world = words.length > 5 ? server.createWorld(words[5]) : player.getWorld();
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4])));
		} else if (words[1].equals("hold")) {
			player.getInventory().setItemInHand(new ItemStack(material(words[2]),
					words.length > 4 ? Integer.parseInt(words[4]) : 1, Short.parseShort(words.length > 3 ? words[3] : "0")));
		} else if (words[1].equals("give")) {
			player.getInventory().addItem(new ItemStack(material(words[2]),
					words.length > 3 ? Integer.parseInt(words[3]) : 1, (short) 0));
		} else if (words[1].equals("set")) {
			return set(player, words[2], Integer.parseInt(words[3]));
		} else if (words[1].equals("sign")) {
			String[] parts = line.split("\\s+", 6);
			String[] typed = (parts.length > 5 ? parts[5] : "").split("\\|", -1);
			String[] lines = { "", "", "", "" };
			System.arraycopy(typed, 0, lines, 0, Math.min(typed.length, 4));
			int x = Integer.parseInt(words[2]), y = Integer.parseInt(words[3]), z = Integer.parseInt(words[4]);
			player.placeSign(x, y, z, lines);
			Sign sign = (Sign) player.getWorld().getBlockAt(x, y, z).getState();
			System.out.println("sign: " + sign.getLine(0) + "|" + sign.getLine(1) + "|" + sign.getLine(2) + "|" + sign.getLine(3));
		} else if (words[1].equals("click")) {
			player.click(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]),
					words.length > 5 && words[5].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
		} else if (words[1].equals("look")) {
			look(player);
		} else {
			return false;
		}
		return true;
	}

	private static Material material(String item) {
		Material material = item.matches("\\d+") ? Material.getMaterial(Integer.parseInt(item))
				: Material.valueOf(item.toUpperCase());
		if (material == null) {
			throw new IllegalArgumentException(item);
		}
		return material;
	}

	private static boolean set(Player player, String what, int value) {
		if (what.equals("health")) {
			player.setHealth(value);
		} else if (what.equals("food")) {
			player.setFoodLevel(value);
		} else if (what.equals("air")) {
			player.setRemainingAir(value);
		} else if (what.equals("level")) {
			player.setLevel(value);
		} else if (what.equals("exp")) {
			player.setTotalExperience(value);
		} else {
			return false;
		}
		return true;
	}

	private static void look(Player player) {
		ItemStack hand = player.getItemInHand();
		List<ItemStack> inventory = new ArrayList<ItemStack>();
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null) {
				inventory.add(item);
			}
		}
		System.out.println(player.getName() + " in " + player.getWorld().getName() + " at " + player.getLocation()
				+ "\n  health " + player.getHealth() + ", food " + player.getFoodLevel() + ", air "
				+ player.getRemainingAir() + ", level " + player.getLevel() + ", total experience "
				+ player.getTotalExperience() + ", game mode " + player.getGameMode() + ", allow-flight "
				+ player.getAllowFlight()
				+ "\n  in hand: " + hand.getType() + ", durability " + hand.getDurability() + ", amount " + hand.getAmount()
				+ "\n  inventory: " + inventory
				+ "\n  world " + player.getWorld().getName() + ": storm " + player.getWorld().hasStorm()
				+ ", spawn " + player.getWorld().getSpawnLocation());
	}
}
