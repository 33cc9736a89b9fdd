// Stand-in for a Minecraft server running the Bukkit API, not a real server: it loads the plugin
// from plugin.yml, keeps its worlds and online players as plain state, fires events and runs
// commands. Each server is given its own folder.
package org.bukkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final Properties properties = new Properties();
	private final Logger logger = Logger.getAnonymousLogger();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final List<World> worlds = new ArrayList<World>();
	private final List<Player> players = new ArrayList<Player>();
	private JavaPlugin plugin;

	/** A server in this folder, with the default world "world"; server.properties is read when there. */
	public Server(File folder) throws IOException {
		this.folder = folder;
		File settings = new File(folder, "server.properties");
		if (settings.exists()) {
			try (InputStream in = new FileInputStream(settings)) {
				properties.load(in);
			}
		}
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(System.out);
				}
			}

			public void flush() {
			}

			public void close() {
			}
		});
		createWorld("world");
		Bukkit.setServer(this);
	}

	/** Loads the plugin that plugin.yml names, with its commands and data folder, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws ReflectiveOperationException, IOException {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			commands.put(entry.getKey(), new PluginCommand(entry.getKey(), String.valueOf(entry.getValue().get("usage"))));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands);
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	/** A player joins at the first world's spawn, and the login event fires. */
	public Player join(String name, boolean op) {
		Player player = new Player(name, worlds.get(0).getSpawnLocation());
		player.setOp(op);
		players.add(player);
		pluginManager.callEvent(new PlayerLoginEvent(player));
		return player;
	}

	/** The world of this name, made when not loaded yet. */
	public World createWorld(String name) {
		World world = getWorld(name);
		if (world == null) {
			world = new World(name);
			worlds.add(world);
		}
		return world;
	}

	/** Runs "name args" for the sender, and sends the usage when the command returns false. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		CommandExecutor executor = command.getExecutor() != null ? command.getExecutor() : plugin;
		try {
			if (!executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", e);
		}
		return true;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	/** The online player of this name, ignoring case; null when none. */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** The online player of this name, else a player known by the name alone. */
	public OfflinePlayer getOfflinePlayer(final String name) {
		Player online = getPlayer(name);
		return online != null ? online : new OfflinePlayer() {
			public String getName() {
				return name;
			}
		};
	}

	/** A null name is refused, as a server does. */
	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("world name is null");
		}
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public String getServerName() {
		return properties.getProperty("server-name", "Unknown Server");
	}

	public String getBukkitVersion() {
		return "stand-in";
	}

	public String getMotd() {
		return properties.getProperty("motd", "A Minecraft Server");
	}

	public String getIp() {
		return properties.getProperty("server-ip", "");
	}

	public String getWorldType() {
		return properties.getProperty("level-type", "DEFAULT");
	}
}
