/*
 * Checks the place features end to end: homes and /back, warps across restarts, service signs,
 * sign colour codes and the greeting sent on join. Players are usually moved with at before a
 * command, since homes, warps and spawn are taken from, or compared with, the player's location.
 * Persistence is checked either by reading config.yml back as YAML or through restart, which loads
 * the plugin again on the same folder so that only what was saved survives. Locations are compared
 * through toString.
 */
package me.bil0203.bplugin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/**
 * Homes, back, warps, signs and the join greeting.
 */
class PlaceJobsTest extends PluginTest {

	/**
	 * Teleports the player and returns the same Location, so a test can later compare it with
	 * where a command moved the player.
	 */
	Location at(Player player, double x, double y, double z) {
		Location place = new Location(player.getWorld(), x, y, z);
		player.teleport(place);
		return place;
	}

	@Test
	void homesAreSavedTeleportedToDeletedAndListed() throws Exception {
		Player ann = server.join("Ann", true);
		Location base = at(ann, 5, 70, -5);
		assertEquals(Arrays.asList("§aHome set"), run(ann, "sethome base"));
		at(ann, 0, 64, 0);
		// Without a name the home is called home, as the homes list below shows.
		run(ann, "sethome");
		// Homes are saved under Homes, then the player name, then the home name, with coordinates
		// as numbers; base's z reads back as -5.0.
		Map<String, Map<String, Map<String, Map<String, Object>>>> saved = new Yaml().load(read(config()));
		assertEquals(-5.0, saved.get("Homes").get("Ann").get("base").get("z"));
		// The list is comma-separated and ends with a dot, with base before home.
		assertEquals(Arrays.asList("§2Homes: §bbase, home."), run(ann, "homes"));
		run(ann, "home base");
		assertEquals(base.toString(), ann.getLocation().toString());
		assertEquals(Arrays.asList("§aHome §bbase§a deleted"), run(ann, "delhome base"));
		assertEquals(Arrays.asList("§2Homes: §bhome."), run(ann, "homes"));
	}

	@Test
	void aHomeInAWorldNotLoadedAfterARestartNamesThatWorld() throws Exception {
		Player ann = server.join("Ann", true);
		// The home is set in a second world that is not loaded after the restart, so /home, /homev
		// with a player, and /homev with player and home all name that world instead of
		// teleporting.
		ann.teleport(new Location(server.createWorld("nether"), 1, 2, 3));
		run(ann, "sethome");
		restart();
		ann = server.join("Ann", true);
		assertEquals("§cThe world §3nether§c doesn't exist.", run(ann, "home").get(1));
		Player bob = server.join("Bob", true);
		assertEquals("§cThe world §3nether§c doesn't exist.", run(bob, "homev Ann").get(1));
		assertEquals("§cThe world §3nether§c doesn't exist.", run(bob, "homev Ann home").get(1));
	}

	@Test
	void backSwapsWithThePlaceBeforeHome() {
		Player ann = server.join("Ann", true);
		Location home = at(ann, 1, 64, 1);
		run(ann, "sethome");
		Location away = at(ann, 50, 64, 50);
		// /home remembers the place left, so the first /back returns to away, and a second /back
		// swaps back to home.
		run(ann, "home");
		assertEquals(Arrays.asList("§aReturning to previous location..."), run(ann, "back"));
		assertEquals(away.toString(), ann.getLocation().toString());
		run(ann, "back");
		assertEquals(home.toString(), ann.getLocation().toString());
	}

	@Test
	void homevAndHomelReachAnotherPlayersHomes() {
		Player ann = server.join("Ann", true);
		Location base = at(ann, 7, 64, 7);
		run(ann, "sethome base");
		// Bob holds the visit and listothers nodes. /homel finds Ann though typed in lower case,
		// and /homev with only a player name looks for the home named home.
		Player bob = join("Bob", "bessentials.home.visit", "bessentials.home.listothers");
		assertEquals(Arrays.asList("§2Homes: §bbase."), run(bob, "homel ann"));
		run(bob, "homev Ann base");
		assertEquals(base.toString(), bob.getLocation().toString());
		assertEquals("§cThe home §3home§c isn't defined.", run(bob, "homev Ann").get(1));
		// Zero or three arguments both end in the usage line.
		assertEquals(Arrays.asList("/homev <playername> [homename]"), run(bob, "homev"));
		assertEquals(Arrays.asList("/homev <playername> [homename]"), run(bob, "homev Ann base x"));
		assertEquals(Arrays.asList("/homel <playername>"), run(bob, "homel"));
		// Cid holds no node, so the refusal is followed by the usage line.
		assertEquals(Arrays.asList("§4You can't access that command.", "/homev <playername> [homename]"),
				run(join("Cid"), "homev Ann"));
	}

	@Test
	void warpsAreKeptAcrossARestartAndThoseOfUnloadedWorldsLeftOut() throws Exception {
		Player ann = server.join("Ann", true);
		Location spot = at(ann, 3, 65, 3);
		assertEquals(Arrays.asList("§aWarp §bspot§a set"), run(ann, "setwarp spot"));
		ann.teleport(new Location(server.createWorld("nether"), 0, 0, 0));
		// far is set in a world that is not loaded after the restart: it is still listed, but
		// /warp treats it as unknown.
		run(ann, "setwarp far");
		// A warp name containing a dot is refused.
		assertEquals(Arrays.asList("§cA warp name can't contain a dot."), run(ann, "setwarp my.shop"));
		restart();
		ann = server.join("Ann", true);
		assertEquals(Arrays.asList("§2Warps: §bspot, far."), run(ann, "warps"));
		assertEquals(Arrays.asList("§aWarping to §bspot"), run(ann, "warp spot"));
		assertEquals(spot.toString(), ann.getLocation().toString());
		assertEquals(Arrays.asList("§cUnknown warp."), run(ann, "warp far"));
		assertEquals(Arrays.asList("§aWarp §cspot§a deleted."), run(ann, "delwarp spot"));
		assertEquals(Arrays.asList("§2Warps: §bfar."), run(ann, "warps"));
	}

	@Test
	void serviceSignsAreCreatedWithPermissionAndWorkWhenRightClicked() {
		Player ann = server.join("Ann", true);
		Player bob = join("Bob");
		World world = ann.getWorld();
		// The fourth sign carries Rain and the fifth, a second [Weather], carries Sun, so clicking
		// them in turn starts and then ends the storm. Each first line gets blue brackets around
		// aqua text.
		List<String> kinds = Arrays.asList("[Heal]", "[Feed]", "[Oxygen]", "[Weather]", "[Weather]", "[Spawn]", "[Repair]", "[Suicide]");
		for (int x = 0; x < kinds.size(); x++) {
			ann.placeSign(x, 0, 0, new String[] { kinds.get(x), x == 3 ? "Rain" : "Sun", "", "" });
			assertEquals(kinds.get(x).replace("[", "§1[§b").replace("]", "§1]"), sign(x, 0, 0)[0]);
		}
		ann.setHealth(2);
		ann.setFoodLevel(2);
		ann.setRemainingAir(2);
		// A left click has no effect: health stays at 2.
		ann.click(0, 0, 0, Action.LEFT_CLICK_BLOCK);
		assertEquals(2.0, ann.getHealth());
		ann.click(0, 0, 0, Action.RIGHT_CLICK_BLOCK);
		ann.click(1, 0, 0, Action.RIGHT_CLICK_BLOCK);
		ann.click(2, 0, 0, Action.RIGHT_CLICK_BLOCK);
		// The heal, feed and oxygen signs restore health 20, food 20 and air 300.
		assertEquals(Arrays.asList(20.0, 20, 300), Arrays.asList(ann.getHealth(), ann.getFoodLevel(), ann.getRemainingAir()));
		ann.click(3, 0, 0, Action.RIGHT_CLICK_BLOCK);
		assertTrue(world.hasStorm());
		// The weather change is broadcast, so Bob receives it too.
		assertEquals("§aWeather changed to §8Storm!", last(bob));
		ann.click(4, 0, 0, Action.RIGHT_CLICK_BLOCK);
		assertFalse(world.hasStorm());
		at(ann, 40, 64, 40);
		ann.click(5, 0, 0, Action.RIGHT_CLICK_BLOCK);
		assertEquals(world.getSpawnLocation(), ann.getLocation());
		// A bow at durability 90 is repaired to 0 by the repair sign.
		ann.getInventory().setItemInHand(new ItemStack(Material.BOW, 1, (short) 90));
		ann.click(6, 0, 0, Action.RIGHT_CLICK_BLOCK);
		assertEquals(0, ann.getItemInHand().getDurability());
		ann.click(7, 0, 0, Action.RIGHT_CLICK_BLOCK);
		// The suicide sign brings health to 0.
		assertEquals(0.0, ann.getHealth());

		// Lower-case [heal] is still recognised as a service sign, hence the refusal, and without
		// permission the line is kept as typed.
		bob.placeSign(9, 0, 0, new String[] { "[heal]", "", "", "" });
		assertEquals("§4You don't have a permission to create sign", last(bob));
		assertEquals("[heal]", sign(9, 0, 0)[0]);
		// Without permission Bob cannot use Ann's heal sign either.
		bob.click(0, 0, 0, Action.RIGHT_CLICK_BLOCK);
		assertEquals("§4You don't have a permission to use that sign", last(bob));
	}

	@Test
	void signColourCodesBecomeColoursWithFormatPermissionAndALongCharIsLogged() throws Exception {
		Player ann = join("Ann", "bessentials.sign.format");
		// With sign.format, &a, &l and &9 become colour or format codes, while &z is not a code
		// and is left as it is.
		ann.placeSign(0, 0, 0, new String[] { "&aHi", "&lBold", "a&zb", "&9" });
		assertArrayEquals(new String[] { "§aHi", "§lBold", "a&zb", "§9" }, sign(0, 0, 0));
		// Without the format node, colour codes stay literal.
		join("Bob").placeSign(1, 0, 0, new String[] { "&aHi", "", "", "" });
		assertEquals("&aHi", sign(1, 0, 0)[0]);
		// A two-character char '&&' is reported at SEVERE after /rbe, and signs are then left
		// untranslated.
		write(config(), read(config()).replace("char: '&'", "char: '&&'"));
		run(server.join("Admin", true), "rbe");
		ann.placeSign(2, 0, 0, new String[] { "&aHi", "", "", "" });
		assertEquals("&aHi", sign(2, 0, 0)[0]);
		assertTrue(log.contains("SEVERE The character specified in the config.yml can only be at the length of one."));
	}

	@Test
	void joinGreetingFollowsJoinInfo() throws Exception {
		// With JOIN_INFO true, the greeting is the only message a joining player gets; after
		// setting it to false and restarting, none is sent.
		assertEquals(Arrays.asList("§9This server is using BitEssentials v0.7 by Nordvik."), join("Ann").getMessages());
		write(config(), read(config()).replace("JOIN_INFO: true", "JOIN_INFO: false"));
		restart();
		assertTrue(join("Ann").getMessages().isEmpty());
	}
}
