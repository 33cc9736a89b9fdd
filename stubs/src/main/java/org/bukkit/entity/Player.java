// Stand-in for the Bukkit server API, not the real library: an online player as plain state. Chat
// lines, sounds and effects are kept and printed as [NAME] text.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private final List<String> played = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private int remainingAir = 300;
	private int level;
	private int totalExperience;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Stand-in for a permissions plugin: grants one node. */
	public void addPermission(String node) {
		permissions.add(node);
	}

	/**
	 * An op passes every node here, even one declared with a false default, which Bukkit denies to
	 * ops.
	 */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * There is no range check here; Bukkit throws IllegalArgumentException for health below 0 or
	 * above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getRemainingAir() {
		return remainingAir;
	}

	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public void setTotalExperience(int totalExperience) {
		this.totalExperience = totalExperience;
	}

	/** The experience the current level takes to reach the next. */
	public int getExpToLevel() {
		if (level >= 30) {
			return 112 + (level - 30) * 9;
		}
		return level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * This always succeeds and fires no PlayerTeleportEvent, unlike Bukkit.
	 */
	public boolean teleport(Location to) {
		location = to;
		return true;
	}

	/**
	 * This is a fixed loopback address on port 25565, not the client's own address.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * The location, data, volume and pitch are ignored; only the effect or sound name is recorded.
	 */
	public void playEffect(Location at, Effect effect, int data) {
		play("effect " + effect);
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		play("sound " + sound);
	}

	private void play(String what) {
		played.add(what);
		System.out.println("[" + name + "] (" + what + ")");
	}

	/** Stand-in: the sounds and effects played to this player, oldest first. */
	public List<String> getPlayed() {
		return played;
	}

	/** Stand-in for placing a sign: the listeners see the lines, the sign keeps them as left. */
	public void placeSign(int x, int y, int z, String[] lines) {
		String[] written = lines.clone();
		Bukkit.getServer().getPluginManager().callEvent(new SignChangeEvent(this, written));
		getWorld().getBlockAt(x, y, z).placeSign(written);
	}

	/** Stand-in for clicking a block of this player's world. */
	public void click(int x, int y, int z, Action action) {
		Block block = getWorld().getBlockAt(x, y, z);
		Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(this, action, block));
	}
}
