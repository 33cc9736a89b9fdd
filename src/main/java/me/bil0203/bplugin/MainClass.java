/*
 * Runs the plugin core. At enable it fills missing config keys from the defaults, registers itself
 * and a sign listener for events, rebuilds the warps map from the config's Warps section and
 * caches the spawn messages and sound toggles, then hands fourteen named commands to separate
 * executor classes. Commands without their own executor reach onCommand, which refuses the console
 * and then matches the command name against the spawn, home, back and warp handlers. Homes live
 * only in the config under Homes.<player>.<home>. Warps live in both the config and the in-memory
 * warps map. Home, warp and back teleports fill the back map, and sign edits get colour codes
 * translated with a configured character.
 */
package me.bil0203.bplugin;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;

import me.bil0203.bplugin.Commands.CommandAnnounce;
import me.bil0203.bplugin.Commands.CommandBit;
import me.bil0203.bplugin.Commands.CommandBitHelp;
import me.bil0203.bplugin.Commands.CommandClear;
import me.bil0203.bplugin.Commands.CommandExp;
import me.bil0203.bplugin.Commands.CommandFeed;
import me.bil0203.bplugin.Commands.CommandFly;
import me.bil0203.bplugin.Commands.CommandGm;
import me.bil0203.bplugin.Commands.CommandGmcheck;
import me.bil0203.bplugin.Commands.CommandHeal;
import me.bil0203.bplugin.Commands.CommandInfo;
import me.bil0203.bplugin.Commands.CommandIteminfo;
import me.bil0203.bplugin.Commands.CommandPinfo;
import me.bil0203.bplugin.Commands.CommandRepair;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener{
	/**
	 * Colour put in front of the Home set confirmation sent by sethome.
	 */
	private ChatColor cmds = ChatColor.GREEN;
	/**
	 * Where each player stood before their last home, warp, homev or back teleport, keyed by
	 * player name; held only in memory, so it is empty after every restart.
	 */
	private HashMap<String, Location> back = new HashMap<String, Location>();
	private HashMap<World, Location> spawns = new HashMap<World, Location>();
	private HashMap<String, Location> warps = new HashMap<String, Location>();
	/**
	 * Set first thing in onEnable and returned by getInstance; unlike plugin it is not cleared in
	 * onDisable.
	 */
	public static MainClass sc;
	
	public static MainClass getInstance(){
		return sc;
	}
	
	/**
	 * Messages sent by setspawn and spawn, read from the config once in onEnable.
	 */
	private String setspawn;
	private String spawn; 
	/**
	 * Sound, effect and join-message toggles, read only in onEnable, so a later rbe reload leaves
	 * them unchanged.
	 */
	private Boolean MOBSPAWNER_FLAMES;
	private Boolean LEVEL_UP;
	private Boolean PORTAL_TRAVEL;
	private Boolean ENDERDRAGON_DEATH;
	private Boolean JOIN_INFO;
	private Boolean ANVIL_LAND;
	private Boolean EXPLODE;
	private Boolean ORB_PICKUP;
	private Boolean CLICK;
	/**
	 * Assigned only after the config values are cached, and set back to null in onDisable.
	 */
	protected static MainClass plugin;
	
	public final String FILE_WARPS = "warps.txt";
	public File m_Folder;
	public HashMap<String, Location> m_warps = new HashMap<String, Location>();
	
	static Properties prop = new Properties();  
	
	WarpFileHandler warp = new WarpFileHandler(this);
	
	@SuppressWarnings("deprecation")
	public void onEnable(){
		sc = this;
		Bukkit.getServer().getLogger().info("§9[§bBitEssentials§9] §2BitEssentials has been enabled!");
		// With copyDefaults on, saveConfig writes any keys missing from config.yml using the
		// bundled defaults before anything below reads them.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		Bukkit.getServer().getPluginManager().registerEvents(new SignListener(), this);
		
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		
		World world;
		Location loc = null;
		
		// Each direct child of Warps is one warp name. Its world must be loaded at this point, or
		// the warp is left out of the map and warp can't reach it until a later enable finds the
		// world.
		for(String str: getConfig().getConfigurationSection("Warps").getKeys(false)){
			world = Bukkit.getWorld(getConfig().getString("Warps." + str + ".world"));
			if(world != null){
				// Yaw and pitch are fetched as strings and parsed with Float.valueOf, so a stored
				// 90.0 comes back as 90.0f.
				loc = new Location(world,
						getConfig().getDouble("Warps." + str + ".x"),
						getConfig().getDouble("Warps." + str + ".y"), getConfig()
								.getDouble("Warps." + str + ".z"),Float.valueOf(getConfig().getString("Warps."+ str +".yaw")), Float.valueOf(getConfig().getString("Warps."+ str +".pitch")));
				warps.put(str, loc);
			}
		}
		
		setspawn = getConfig().getString("setspawn");
		spawn = getConfig().getString("spawn");
		MOBSPAWNER_FLAMES = getConfig().getBoolean("MOBSPAWNER_FLAMES");
		LEVEL_UP = getConfig().getBoolean("LEVEL_UP");
		PORTAL_TRAVEL = getConfig().getBoolean("PORTAL_TRAVEL");
		ENDERDRAGON_DEATH = getConfig().getBoolean("ENDERDRAGON_DEATH");
		ANVIL_LAND = getConfig().getBoolean("ANVIL_LAND");
		EXPLODE = getConfig().getBoolean("EXPLODE");
		ORB_PICKUP = getConfig().getBoolean("ORB_PICKUP");
		CLICK = getConfig().getBoolean("CLICK");
		JOIN_INFO = getConfig().getBoolean("JOIN_INFO");
		plugin = this;
	
		// Each of these names must be declared in plugin.yml, because getCommand returns null for
		// a name Bukkit doesn't know.
		this.getCommand("announce").setExecutor(new CommandAnnounce());
		this.getCommand("bit").setExecutor(new CommandBit());
		this.getCommand("bithelp").setExecutor(new CommandBitHelp());
		this.getCommand("clear").setExecutor(new CommandClear());
		this.getCommand("exp").setExecutor(new CommandExp());
		this.getCommand("feed").setExecutor(new CommandFeed());
		this.getCommand("fly").setExecutor(new CommandFly());
		this.getCommand("gm").setExecutor(new CommandGm());
		this.getCommand("gmcheck").setExecutor(new CommandGmcheck());
		this.getCommand("heal").setExecutor(new CommandHeal());
		this.getCommand("info").setExecutor(new CommandInfo());
		this.getCommand("iteminfo").setExecutor(new CommandIteminfo());
		this.getCommand("pinfo").setExecutor(new CommandPinfo());
		this.getCommand("repair").setExecutor(new CommandRepair());
    }
    
	public void onDisable(){
		Bukkit.getServer().getLogger().info("§9[§bBitEssentials§9] §4BitEssentials has been disabled!");
		plugin = null;
	}
	
	
	/**
	 * Writes to standard output with a fixed prefix, not through the plugin's logger.
	 */
	public void log(String string) {
        System.out.println("[BitEssentials] " + string);
    }
   
    public void logError(Exception ex) {
        System.out.println("[BitEssentials ERROR] " + ex);
    }
	
	/**
	 * Fires at login, before the player is in a world, and greets only when JOIN_INFO was true at
	 * enable.
	 */
	@EventHandler
	public void onLogin(PlayerLoginEvent e){
		if(JOIN_INFO){
		Player p = e.getPlayer();
		p.sendMessage("§9This server is using BitEssentials v0.7 by Nordvik.");
		}
	}
	
	/**
	 * A console sender gets one refusal for every command here, rbe included. After a denial a
	 * branch returns true, so Bukkit adds nothing. Returning false makes Bukkit also print the
	 * command's usage from plugin.yml.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		if(sender instanceof Player){
		if (cmd.getName().equalsIgnoreCase("setspawn")){
			Player p = (Player) sender;
			if (!p.hasPermission("bessentials.setspawn")){
				p.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
				return true;
			}
			p.sendMessage("§9[§bBitEssentials§9] §a" + setspawn);
			// Only whole block coordinates are kept and the player's facing is dropped; for
			// example, standing at 10.7, 64.0, -3.2 sets the spawn to 10, 64, -4, since block
			// coordinates round down.
			Location l = p.getLocation();
			int x = l.getBlockX();
			int y = l.getBlockY();
			int z = l.getBlockZ();
			
			p.getWorld().setSpawnLocation(x, y, z);	
			return true;
			}
        if (sender instanceof Player) {
			 Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("spawn")){
			if (!p.hasPermission("bessentials.spawn")){
				p.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
				return true;
				}
			if (sender instanceof Player) {
				// Always the spawn of the first loaded world, whatever world the player is in, so
				// setspawn used in another world doesn't change where spawn leads.
				World w = Bukkit.getWorlds().get(0);
				p.sendMessage(spawn);
				p.teleport(w.getSpawnLocation());
			}
			// Read after the teleport, so the effect and sounds play at the spawn point; each
			// enabled toggle plays at volume 1 and pitch 0, and several can sound together.
			Location pozycja = p.getLocation();

			if (MOBSPAWNER_FLAMES) {
				p.playEffect(pozycja, Effect.MOBSPAWNER_FLAMES, 6);
			}
			if (LEVEL_UP) {
				p.playSound(pozycja, Sound.LEVEL_UP, 1, 0);
			}
			if (PORTAL_TRAVEL) {
				p.playSound(pozycja, Sound.PORTAL_TRAVEL, 1, 0);
			}
			if (ENDERDRAGON_DEATH) {
				p.playSound(pozycja, Sound.ENDERDRAGON_DEATH, 1, 0);
			}
			if (ANVIL_LAND) {
				p.playSound(pozycja, Sound.ANVIL_LAND, 1, 0);
			}
			if (EXPLODE) {
				p.playSound(pozycja, Sound.EXPLODE, 1, 0);
			}
			if (ORB_PICKUP) {
				p.playSound(pozycja, Sound.ORB_PICKUP, 1, 0);
			}
			if (CLICK) {
				p.playSound(pozycja, Sound.CLICK, 1, 0);
			}

		}

		// Reloads config.yml, which the home and warps-list commands read directly, while the
		// cached messages, toggles and warps map keep their enable-time values. With no return,
		// control carries on through the name checks below; none match, and the method ends at the
		// final return true.
		if (cmd.getName().equalsIgnoreCase("rbe")) {
			if(!sender.hasPermission("bessentials.reload")){
				sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
				return true;
			}
			sender.sendMessage("§9[§bBitEssentials§9] §aConfiguration reloaded");
			reloadConfig();
		}
        if (!(sender instanceof Player)) {
            return true;
        }
		// Stores the position under Homes.<player>.<home>, with home as the default name. Reusing
		// a name overwrites that home, and saveConfig writes it to disk at once.
		if (cmd.getName().equalsIgnoreCase("sethome")){
			if(!sender.hasPermission("bessentials.home.set")){
				sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
				return true;
			}
				String home = "home";
				if(args.length > 0){
					home = args[0];
				}
			Location p_loc = ((Player) sender).getLocation();
			getConfig().set(
					"Homes." + sender.getName() + "." + home + ".world",
					p_loc.getWorld().getName());
			getConfig().set(
					"Homes." + sender.getName() + "." + home + ".x",
					p_loc.getX());
			getConfig().set(
					"Homes." + sender.getName() + "." + home + ".y",
					p_loc.getY());
			getConfig().set(
					"Homes." + sender.getName() + "." + home + ".z",
					p_loc.getZ());
			getConfig().set(
					"Homes." + sender.getName() + "." + home + ".yaw",
					p_loc.getYaw());
			getConfig().set(
					"Homes." + sender.getName() + "." + home + ".pitch",
					p_loc.getPitch());
			saveConfig();
			sender.sendMessage(cmds + "Home set");
			return true;
			} else if (cmd.getName().equalsIgnoreCase("home")){
				if(!sender.hasPermission("bessentials.home.home")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				// Sent before the checks below, so it also appears when the home or its world is
				// missing.
				sender.sendMessage(cmds + "Teleporting to your home...");
				String home = "home";
				if(args.length > 0){			
					home = args[0];
				}
				// The whole home section is tested first; the saved world name must then match a
				// loaded world.
				if(!getConfig().contains("Homes." + sender.getName() + "." + home)){
					sender.sendMessage("§cThe home §3" + home + "§c isn't defined.");
					return true;
				}
				World world = Bukkit.getServer().getWorld(getConfig().getString("Homes." + sender.getName() + "." + home + ".world"));
				if(world == null){
					sender.sendMessage("§cThe world §3" + getConfig().getString("Homes." + sender.getName() + "." + home + ".world") + "§c doesn't exist.");
					return true;
				}
				// Updated only once the target has passed both checks, so a failed home command
				// keeps the earlier back point.
				back.put(sender.getName(), ((Player) sender).getLocation());
				
				Location loc = new Location(
						world,
						getConfig().getDouble("Homes." + sender.getName() + "." + home + ".x"), 
						getConfig().getDouble("Homes." + sender.getName() + "." + home + ".y"), 
						getConfig().getDouble("Homes." + sender.getName() + "." + home + ".z"),
						Float.valueOf(getConfig().getString("Homes." + sender.getName() + "." + home + ".yaw")),
						Float.valueOf(getConfig().getString("Homes." + sender.getName() + "." + home + ".pitch")));
				((Player) sender).teleport(loc);
				return true;
			} else if (cmd.getName().equalsIgnoreCase("back")){
				if(!sender.hasPermission("bessentials.back")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				// Swaps the stored point with the current one before teleporting, so a second back
				// returns the player to where the first back started. With no entry, nothing is
				// sent.
				if(back.containsKey(sender.getName())){
					Location loc = back.get(sender.getName());
					back.put(sender.getName(), ((Player) sender).getLocation());
					((Player) sender).teleport(loc);
					sender.sendMessage("§aReturning to previous location...");
				}
				return true;
			} else if (cmd.getName().equalsIgnoreCase("delhome")){
				if(!sender.hasPermission("bessentials.home.del")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				String home = "home";
				if(args.length > 0){
					home = args[0];
				}
				if(!getConfig().contains("Homes." + sender.getName() + "." + home)){
					sender.sendMessage("§cThe home §3" + home +"§c doesn't exist." );
					return true;
				}
				// Setting the section to null removes the home together with all of its keys.
				getConfig().set("Homes." + sender.getName() + "." + home, null);
				saveConfig();
				sender.sendMessage("§aHome §b" + home +"§a deleted");
				return true;
			} else if (cmd.getName().equalsIgnoreCase("homes")){
				if(!sender.hasPermission("bessentials.home.list")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				String homes = "";
				if(!getConfig().contains("Homes." + sender.getName())){
					sender.sendMessage("§cYou don't have any home set.");
					return true;
				}
				// Keys are joined with commas and the last one ends with a full stop; homes a and
				// b print as a, b.
				Set<String> set = getConfig().getConfigurationSection("Homes." + sender.getName()).getKeys(false);
				Object[] names = set.toArray();
				for(int i = 0; i < names.length; i++){
					if(i + 1 == names.length){
					homes = homes + names[i] + ".";
					}
					else homes = homes + names[i] + ", ";
				}
				sender.sendMessage("§2Homes: §b" + homes);
				return true;
			} else if (cmd.getName().equalsIgnoreCase("setwarp")){
				if(!sender.hasPermission("bessentials.warp.set")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				// Any count other than one returns false, so Bukkit shows the usage text.
				if (args.length != 1) {
					return false;
				}
				
				// The config reads a dot as a path separator, so such a name would nest the warp in a
				// section with no world, which the warp loader can't read at the next enable.
				if (args[0].contains(".")) {
					sender.sendMessage("§cA warp name can't contain a dot.");
					return true;
				}
				String str = args[0];
				Location p_loc = ((Player) sender).getLocation();
				// The keys match what onEnable reads back, so the warp survives a restart.
				getConfig().set("Warps." + str + ".world", ((Player) sender).getWorld().getName());
				getConfig().set("Warps." + str + ".x", p_loc.getX());
				getConfig().set("Warps." + str + ".x", p_loc.getX());
				getConfig().set("Warps." + str + ".y", p_loc.getY());
				getConfig().set("Warps." + str + ".z", p_loc.getZ());
				getConfig().set("Warps." + str + ".yaw", p_loc.getYaw());
				getConfig().set("Warps." + str + ".pitch", p_loc.getPitch());
				saveConfig();
				
				// The map gets the live location at once, so warp works without waiting for the
				// next enable.
				warps.put(str, ((Player) sender).getLocation());
				sender.sendMessage("§aWarp §b" + args[0] + "§a set");
				return true;
			} else if (cmd.getName().equalsIgnoreCase("warp")){
				if(!sender.hasPermission("bessentials.warp.warp")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				if (args.length != 1) {
					return false;
				}
				String str = args[0];
				// Checks only the in-memory map, matching the name as typed, so a config warp
				// whose world wasn't loaded at enable is reported as unknown.
				if (warps.containsKey(str)) {
					sender.sendMessage("§aWarping to §b" + args[0]);
					back.put(sender.getName(), ((Player) sender).getLocation());
					((Player) sender).teleport(warps.get(str));
					
				} else
					sender.sendMessage("§cUnknown warp.");
				return true;
			} else if (cmd.getName().equalsIgnoreCase("delwarp")){
				if(!sender.hasPermission("bessentials.warp.del")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				if (args.length != 1) {
					return false;
				}
				String str = args[0];
				// Only warps present in the map can be deleted; a config entry missing from the
				// map stays in the file.
				if (warps.containsKey(str)) {
					warps.remove(str);
					getConfig().set("Warps." + str, null);
					saveConfig();
					
					sender.sendMessage("§aWarp §c" + args[0] + "§a deleted.");
				} else
					sender.sendMessage("§cUnknown warp.");
				return true;
			} else if (cmd.getName().equalsIgnoreCase("warps")){			
				if(!sender.hasPermission("bessentials.warp.list")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return true;
				}
				// Lists the config's keys rather than the map, so it can show warps that warp
				// reports as unknown; with no warps only the label is sent.
				String warps = "";
				Set<String> set = getConfig().getConfigurationSection("Warps").getKeys(false);
				Object[] names = set.toArray();
				for(int i = 0; i < names.length; i++){
					if(i + 1 == names.length){
					warps = warps + names[i] + ".";
					}
					else warps = warps + names[i] + ", ";
				}
				sender.sendMessage("§2Warps: §b" + warps);
				return true;
			} else if (cmd.getName().equalsIgnoreCase("homev")){
					// A denial here returns false, so Bukkit follows the red message with the
					// usage text.
					if(!sender.hasPermission("bessentials.home.visit")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return false;
				}
					// One argument visits the target's home named home, two name the home
					// explicitly, and any other count falls through to return false.
					if(args.length == 1){
						@SuppressWarnings("deprecation")
						OfflinePlayer ply = Bukkit.getOfflinePlayer(args[0]);
						if(ply == null) {
							return false;
						}
						sender.sendMessage("§aTeleporting to §b" + ply.getName() + "§a's home.");
						
						String home = "home";
						if(!getConfig().contains("Homes." + ply.getName() + "." + home)){
							sender.sendMessage("§cThe home §3" + home + "§c isn't defined.");
							return true;
						}
						World world = Bukkit.getServer().getWorld(getConfig().getString("Homes." + ply.getName() + "." + home + ".world"));
						if(world == null){
							sender.sendMessage("§cThe world §3" + getConfig().getString("Homes." + ply.getName() + "." + home + ".world") + "§c doesn't exist.");
							return true;
						}
						// Saved only after the home and its world were found, matching the rule in
						// the home command.
						back.put(sender.getName(), ((Player) sender).getLocation());
						
						Location loc = new Location(
								world,
								getConfig().getDouble("Homes." + ply.getName() + "." + home + ".x"), 
								getConfig().getDouble("Homes." + ply.getName() + "." + home + ".y"), 
								getConfig().getDouble("Homes." + ply.getName() + "." + home + ".z"),
								Float.valueOf(getConfig().getString("Homes." + ply.getName() + "." + home + ".yaw")),
								Float.valueOf(getConfig().getString("Homes." + ply.getName() + "." + home + ".pitch")));
						((Player) sender).teleport(loc);
						return true;
					}
					else if (args.length == 2){
						@SuppressWarnings("deprecation")
						OfflinePlayer ply = Bukkit.getOfflinePlayer(args[0]);
						if(ply == null){
							return false;
						}
						
			
						String home = args[1];
						// As with home, this message goes out before the existence checks.
						sender.sendMessage("§aTeleporting to §3" + ply.getName() + "§a's home §3" + home + ".");
						if(!getConfig().contains("Homes." + ply.getName() + "." + home)){
							sender.sendMessage("§cThe home §3" + home + "§c isn't defined.");
							return true;
						}
						World world = Bukkit.getServer().getWorld(getConfig().getString("Homes." + ply.getName() + "." + home + ".world"));
						if(world == null){
							sender.sendMessage("§cThe world §3" + getConfig().getString("Homes." + ply.getName() + "." + home + ".world") + "§c doesn't exist.");
							return true;
						}
						back.put(sender.getName(), ((Player) sender).getLocation());
						
						Location loc = new Location(
								world,
								getConfig().getDouble("Homes." + ply.getName() + "." + home + ".x"), 
								getConfig().getDouble("Homes." + ply.getName() + "." + home + ".y"), 
								getConfig().getDouble("Homes." + ply.getName() + "." + home + ".z"),
								Float.valueOf(getConfig().getString("Homes." + ply.getName() + "." + home + ".yaw")),
								Float.valueOf(getConfig().getString("Homes." + ply.getName() + "." + home + ".pitch")));
						((Player) sender).teleport(loc);
						return true;
						
					}
				
					return false;
				
			} else if (cmd.getName().equalsIgnoreCase("homel")){
				// A denial returns false, so the usage text follows the message.
				if(!sender.hasPermission("bessentials.home.listothers")){
					sender.sendMessage(ChatColor.DARK_RED +"You can't access that command.");
					return false;
				}
				if(args.length > 0){
				@SuppressWarnings("deprecation")
				OfflinePlayer ply = Bukkit.getOfflinePlayer(args[0]);
				if(ply == null){
					sender.sendMessage("§cUnknown player §3" + args[0]);
					return true;
				}
					String homes = "";
					// Same listing format as homes, taken from the other player's section.
					if(!getConfig().contains("Homes." + ply.getName())){
						sender.sendMessage("§aThe player §b" + ply.getName() + "§a doesn't have any home set.");
						return true;
					}
					Set<String> set = getConfig().getConfigurationSection("Homes." + ply.getName()).getKeys(false);
					Object[] names = set.toArray();
					for(int i = 0; i < names.length; i++){
						if(i + 1 == names.length){
						homes = homes + names[i] + ".";
						}
						else homes = homes + names[i] + ", ";
					}	
					sender.sendMessage("§2Homes: §b" + homes);
					return true;
					}
				// No player name was given, so false makes Bukkit show the usage.
				return false;
			}
        }
			// Reached by spawn, rbe and any command name that no branch matched.
			return true;
		
		} else {
            // Every command handled in this method needs a player, so the console gets only this
            // message.
            sender.sendMessage("§9[§bBitEssentials§9] §cThis command can't be used by Console.");
            return true;
		}
    }
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
    public void onSignChange(SignChangeEvent event) {
		
        // SignColor.char must be exactly one character. Otherwise an error is logged and the sign
        // keeps its text as typed, for every player.
        String CHAR = getConfig().getString("SignColor.char");
        if(CHAR.length() != 1){
        	getLogger().log(Level.SEVERE, "The character specified in the config.yml can only be at the length of one.");
        	return;
        }
        char[] ch = CHAR.toCharArray();
        if(event.getPlayer().hasPermission("bessentials.sign.format")){
        // Indexes 0 to 3 cover all four sign lines. If the configured character is &, a line &cHi
        // becomes red Hi, while & before a character that is no colour or format code is left as
        // typed.
        for(int i=0; i<=3; i++){
            String line = event.getLine(i);
            line = ChatColor.translateAlternateColorCodes(ch[0], line);
            event.setLine(i, line);
        }
        
       
        }
    }
    
}
