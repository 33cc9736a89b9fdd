/*
 * Sends each plugin command through the server's dispatch, as a player or as the console, then
 * checks the lines sent back, the broadcasts others receive, and the changed player, inventory or
 * world. Every test starts from the fresh server and plugin that PluginTest's setup loads, so a
 * player holds only the permission nodes listed in its join call. run returns only the lines
 * produced by that one command, which is why whole lists can be compared, while last reads a
 * sender's newest line, including one that another player's command caused.
 */
package me.bil0203.bplugin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class CommandJobsTest extends PluginTest {

	@Test
	void enableWritesDefaultsRegistersListenersAndEveryCommandAndDisableIsLogged() throws Exception {
		// The enable line reaches the server logger, which PluginTest copies into log as the
		// level, a space and the message.
		assertTrue(log.contains("INFO §9[§bBitEssentials§9] §2BitEssentials has been enabled!"));
		String written = read(config());
		// Each key must appear in the config.yml written on the first enable; the key is also the
		// assertion message, so a failure names it.
		for (String key : Arrays.asList("setspawn:", "spawn:", "MOBSPAWNER_FLAMES:", "LEVEL_UP:", "PORTAL_TRAVEL:",
				"ENDERDRAGON_DEATH:", "ANVIL_LAND:", "EXPLODE:", "ORB_PICKUP:", "CLICK:", "JOIN_INFO:", "char:", "Warps:")) {
			assertTrue(written.contains(key), key);
		}
		// Joins as an operator (the true argument), so the commands below get past their
		// permission checks.
		Player admin = server.join("Admin", true);
		// On a [Heal] sign the brackets are coloured and &a becomes §a, which shows that both the
		// sign listener and the default '&' colour char are active.
		admin.placeSign(1, 2, 3, new String[] { "[Heal]", "&aHi", "", "" });
		assertArrayEquals(new String[] { "§1[§bHeal§1]", "§aHi", "", "" }, sign(1, 2, 3));
		Map<String, Map<String, Object>> commands;
		// The command list comes from plugin.yml on the test classpath, so a command added there
		// is run by the loop below without changing this test.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			commands = ((Map<String, Map<String, Map<String, Object>>>) new Yaml().load(in)).get("commands");
		}
		// Each command runs with no arguments, and a command fails only if a reply starts with the
		// server's unknown-command or internal-error text, so usage or refusal replies still pass.
		for (String command : commands.keySet()) {
			for (String line : run(admin, command)) {
				assertFalse(line.startsWith("Unknown command") || line.startsWith("An internal error"), command);
			}
		}
		// Stopping the server disables the plugin, whose closing line is then expected in the log.
		server.stop();
		assertTrue(log.contains("INFO §9[§bBitEssentials§9] §4BitEssentials has been disabled!"));
	}

	@Test
	void bitShowsTheBanner() {
		// The banner must be exactly six lines, and its fourth (index 3) holds the version.
		List<String> banner = run(join("Ann", "bessentials.bit"), "bit");
		assertEquals(6, banner.size());
		assertEquals("§8     §aPlugin Version - §2Beta 0.7", banner.get(3));
	}

	@Test
	void bithelpShowsIndexGeneralAndTeleportPagesAndNothingElse() {
		Player ann = join("Ann", "bessentials.help");
		// Only the index, ? and tp pages send anything; any other page name sends no line at all,
		// hence the empty list.
		assertTrue(run(ann, "bithelp").contains("§b/bithelp tp §8- §9Teleportation Commands"));
		assertTrue(run(ann, "bithelp ?").contains("§3/announce §9<message>"));
		assertTrue(run(ann, "bithelp tp").contains("§3/warp §9<warpname>"));
		assertTrue(run(ann, "bithelp other").isEmpty());
	}

	@Test
	void announceReachesEveryOnePlayerOrShowsItsUsage() {
		Player ann = join("Ann", "bessentials.announce");
		Player bob = join("Bob");
		// The double space typed between the words comes out single, because the announcement
		// rejoins its arguments with one space each.
		run(ann, "announce hello  everyone");
		assertEquals("§9[§bAnnouncement§9] §ahello everyone", last(bob));
		// The broadcast also reaches the sender and the console, so all three last lines are
		// equal.
		assertEquals(last(bob), last(ann));
		assertEquals(last(bob), last(server.getConsoleSender()));
		// With no arguments, the usage is the second line, after the not-enough-arguments warning.
		assertEquals("§aUsage: §b/announce <message>", run(ann, "announce").get(1));
	}

	@Test
	void clearEmptiesOwnOrOnePlayersInventory() {
		Player ann = join("Ann", "bessentials.clear");
		Player bob = join("Bob");
		ann.getInventory().addItem(new ItemStack(Material.STONE, 5, (short) 0));
		bob.getInventory().addItem(new ItemStack(Material.STONE, 5, (short) 0));
		// The name BOB matches Bob regardless of case, and only Bob's inventory is emptied: Ann
		// still holds her STONE.
		run(ann, "clear BOB");
		assertNull(bob.getInventory().getContents()[0]);
		assertEquals(Material.STONE, ann.getItemInHand().getType());
		assertEquals("§aYour inventory was cleared by §bAnn!", last(bob));
		// Without a name, the sender's own inventory is emptied, so slot 0 becomes null.
		run(ann, "clear");
		assertNull(ann.getInventory().getContents()[0]);
	}

	@Test
	void expShowsTotalAndToNextLevel() {
		Player ann = join("Ann", "bessentials.exp");
		// At level 3 the expected gap is 13, matching Minecraft's 2 × level + 7 cost for levels
		// below 16, and the total of 30 is echoed as set.
		ann.setLevel(3);
		ann.setTotalExperience(30);
		assertEquals(Arrays.asList("§aTotal EXP: §b30", "§aEXP to reach next level: §b13"), run(ann, "exp"));
	}

	@Test
	void feedFillsTheFoodOfAnotherAndTellsBoth() {
		Player ann = join("Ann", "bessentials.feed");
		Player bob = join("Bob");
		// Food goes from 3 to 20. The console may feed a named player too, though errorPaths shows
		// it is refused without a name.
		bob.setFoodLevel(3);
		assertEquals(Arrays.asList("§bBob§a was fed successfully!"), run(ann, "feed bob"));
		assertEquals(20, bob.getFoodLevel());
		assertEquals("§aYou have been fed by §bAnn!", last(bob));
		bob.setFoodLevel(3);
		assertEquals(Arrays.asList("§bBob§a was fed successfully!"), run(server.getConsoleSender(), "feed bob"));
		assertEquals(20, bob.getFoodLevel());
	}

	@Test
	void flyTogglesAllowFlightOnAndOffAndTellsBoth() {
		Player ann = join("Ann", "bessentials.fly");
		Player bob = join("Bob");
		// Each /fly flips allow-flight, so a second run on Bob turns it off again. With no name
		// the sender is the target and gets the single on/off line.
		run(ann, "fly bob");
		assertTrue(bob.getAllowFlight());
		assertEquals("§aFly mode turned §bon§a.", last(bob));
		assertEquals("§aFly mode of §bBob§a turned §bon§a.", last(ann));
		run(ann, "fly bob");
		assertFalse(bob.getAllowFlight());
		run(ann, "fly");
		assertTrue(ann.getAllowFlight());
		assertEquals("§aFly mode turned §bon§a.", last(ann));
	}

	@Test
	void gmSetsTheModeWithBaseAndSubPermission() {
		// Each mode needs its own sub-node on top of the base node: the refusal for mode 2 leaves
		// Ann in creative, and once the adventure node is added she can set Bob's mode.
		Player ann = join("Ann", "bessentials.gamemode", "bessentials.gamemode.creative");
		Player bob = join("Bob");
		run(ann, "gm 1");
		assertEquals(GameMode.CREATIVE, ann.getGameMode());
		assertEquals(Arrays.asList("§4You can't access that command."), run(ann, "gm 2"));
		assertEquals(GameMode.CREATIVE, ann.getGameMode());
		ann.addPermission("bessentials.gamemode.adventure");
		run(ann, "gm 2 bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		// The console can set a named player's mode without holding any node.
		run(server.getConsoleSender(), "gm 0 bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals("§cIncorrect arguments", run(ann, "gm").get(0));
	}

	@Test
	void gmcheckTellsOwnModeOrAnothersToBoth() {
		Player ann = join("Ann", "bessentials.gamemode.check");
		Player bob = join("Bob");
		// A fresh player is in survival. Checking another player also tells that player their own
		// mode, as Bob's last line shows.
		bob.setGameMode(GameMode.CREATIVE);
		assertEquals(Arrays.asList("§2Your gamemode is §bSurvival"), run(ann, "gmcheck"));
		assertEquals(Arrays.asList("§2That player's gamemode is §bCreative"), run(ann, "gmcheck bob"));
		assertEquals("§2Your gamemode is §bCreative", last(bob));
		assertEquals(Arrays.asList("§2That player's gamemode is §bCreative"), run(server.getConsoleSender(), "gmcheck bob"));
	}

	@Test
	void healRestoresAnothersHealthAndTellsBoth() {
		Player ann = join("Ann", "bessentials.heal");
		Player bob = join("Bob");
		// Health 4 is restored to 20.0, compared as a double because player health is a double.
		bob.setHealth(4);
		assertEquals(Arrays.asList("§bBob§a was healed successfully!"), run(ann, "heal bob"));
		assertEquals(20.0, bob.getHealth());
		assertEquals("§aYou have been healed by §bAnn!", last(bob));
	}

	@Test
	void infoShowsTheRunningServer() throws Exception {
		// restart builds a new server on the same folder, and that server reads the properties
		// written just before, which /info then reports.
		write(new File(folder, "server.properties"), "server-name=Test Server\nmotd=Hello there\nserver-ip=0.0.0.0\nlevel-type=FLAT\n");
		restart();
		assertEquals(Arrays.asList("§aServer Name: §6Test Server", "§aBukkit Version: §6stand-in",
				"§aServer MOTD: §6Hello there", "§aIP Address: §60.0.0.0", "§aWorld Type: §6FLAT"),
				run(join("Ann", "bessentials.info"), "info"));
	}

	@Test
	void iteminfoDescribesTheItemInHand() {
		Player ann = join("Ann", "bessentials.iteminfo");
		// The durability 5 given to the stack is reported unchanged, and a sword's maximum stack
		// size is 1.
		ann.getInventory().setItemInHand(new ItemStack(Material.IRON_SWORD, 1, (short) 5));
		assertEquals(Arrays.asList("§2Item Data: §bIRON_SWORD(0)", "§2Enchantments: §b{}", "§2Durability: §b5",
				"§2Amount: §b1", "§2Max Stack Size: §b1"), run(ann, "iteminfo"));
	}

	@Test
	void pinfoShowsTheTargetsRealHealthOrItsUsage() {
		Player ann = join("Ann", "bessentials.pinfo");
		Player bob = join("Bob");
		// Bob's health of 5 appears as 5.0 among exactly twelve lines, and a non-operator shows as
		// False. Each line is matched exactly as the plugin sends it.
		bob.setHealth(5);
		List<String> info = run(ann, "pinfo bob");
		assertEquals(12, info.size());
		assertTrue(info.contains("§2Heatlh: §b5.0"));
		assertTrue(info.contains("§4Operator: §bFalse"));
		assertEquals("§aUsage: §b/pinfo <playername>", run(ann, "pinfo").get(1));
	}

	@Test
	void repairMendsAListedToolAndRefusesOtherItems() {
		Player ann = join("Ann", "bessentials.repair");
		// A diamond sword at durability 100 is reset to 0, while stone is refused as not
		// repairable.
		ann.getInventory().setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 1, (short) 100));
		assertEquals(Arrays.asList("§aYou have repaired an item!"), run(ann, "repair"));
		assertEquals(0, ann.getItemInHand().getDurability());
		ann.getInventory().setItemInHand(new ItemStack(Material.STONE, 3, (short) 0));
		assertEquals(Arrays.asList("§cThis item cannot be repaired."), run(ann, "repair"));
	}

	@Test
	void setspawnSetsTheBlockPositionAndSpawnTeleportsWithMessageEffectAndSounds() {
		Player ann = join("Ann", "bessentials.setspawn", "bessentials.spawn");
		// The spawn is set to the block under the player: x 10.7 floors to 10, z -3.2 floors to
		// -4, and y 65 stays.
		ann.teleport(new Location(ann.getWorld(), 10.7, 65, -3.2));
		run(ann, "setspawn");
		assertEquals(new Location(ann.getWorld(), 10, 65, -4).toString(), ann.getWorld().getSpawnLocation().toString());
		ann.teleport(new Location(ann.getWorld(), 100, 70, 100));
		// /spawn moves Ann to the world spawn and plays the MOBSPAWNER_FLAMES effect and then the
		// LEVEL_UP sound, two of the names whose default keys the first test expects.
		assertEquals(Arrays.asList("§aTeleporting to spawn..."), run(ann, "spawn"));
		assertEquals(ann.getWorld().getSpawnLocation(), ann.getLocation());
		assertEquals(Arrays.asList("effect MOBSPAWNER_FLAMES", "sound LEVEL_UP"), ann.getPlayed());
	}

	@Test
	void rbeReadsConfigAgain() throws Exception {
		Player admin = server.join("Admin", true);
		// After char becomes '%' in the file, /rbe makes %a a colour code on the next sign while
		// &a stays literal, so the reload takes effect without a restart.
		write(config(), read(config()).replace("char: '&'", "char: '%'"));
		assertEquals(Arrays.asList("§9[§bBitEssentials§9] §aConfiguration reloaded"), run(admin, "rbe"));
		admin.placeSign(0, 0, 0, new String[] { "%aHi", "&aHi", "", "" });
		assertArrayEquals(new String[] { "§aHi", "&aHi", "", "" }, sign(0, 0, 0));
	}

	@Test
	void errorPaths() {
		// Ann holds every node these commands need except bessentials.bit, so /bit gives the only
		// permission denial below.
		Player ann = join("Ann", "bessentials.heal", "bessentials.feed", "bessentials.clear", "bessentials.fly",
				"bessentials.gamemode", "bessentials.gamemode.creative", "bessentials.gamemode.check",
				"bessentials.pinfo", "bessentials.warp.warp", "bessentials.warp.set", "bessentials.warp.del",
				"bessentials.home.home", "bessentials.home.del");
		// a denied permission
		assertEquals(Arrays.asList("§4You can't access that command."), run(ann, "bit"));
		// an unknown player
		for (String command : Arrays.asList("heal", "feed", "clear", "fly")) {
			// heal, feed, clear and fly share one not-found wording; gm, gmcheck and pinfo each
			// use their own, checked on the lines that follow.
			assertEquals(Arrays.asList("§cPlayer §3Nobody§c not found!"), run(ann, command + " Nobody"), command);
		}
		assertEquals(Arrays.asList("§cPlayer §3Nobody§c is not found!"), run(ann, "gm 1 Nobody"));
		assertEquals(Arrays.asList("§cPlayer is not online!"), run(ann, "gmcheck Nobody"));
		assertEquals(Arrays.asList("§cPlayer not found!"), run(ann, "pinfo Nobody"));
		// a usage shown on false
		assertEquals(Arrays.asList("/setwarp <warpname>"), run(ann, "setwarp"));
		assertEquals(Arrays.asList("/warp <warpname>"), run(ann, "warp a b"));
		// an unknown warp
		assertEquals(Arrays.asList("§cUnknown warp."), run(ann, "warp nowhere"));
		assertEquals(Arrays.asList("§cUnknown warp."), run(ann, "delwarp nowhere"));
		// an undefined home
		assertEquals("§cThe home §3nowhere§c isn't defined.", run(ann, "home nowhere").get(1));
		assertEquals(Arrays.asList("§cThe home §3nowhere§c doesn't exist."), run(ann, "delhome nowhere"));
		// a console refused
		assertEquals(Arrays.asList("§9[§bBitEssentials§9] §cThis command can't be used by Console."),
				run(server.getConsoleSender(), "rbe"));
		// The console is refused for each of these forms, none of which names a target player.
		for (String command : Arrays.asList("feed", "gm 1", "gmcheck")) {
			assertEquals(Arrays.asList("§9[§bBitEssentials§9] §cThis command can't be used by Console."),
					run(server.getConsoleSender(), command), command);
		}
	}
}
