/*
 * Before each test, starts a new Server with the plugin loaded in a temporary folder, collecting
 * its log records in log. The helpers wrap the calls tests repeat: joining with permission nodes,
 * running a command and taking only its replies, reading a sender's last line or a sign's lines,
 * and reading or writing files in the folder.
 */
package me.bil0203.bplugin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plugin as the stand-in server loads it from plugin.yml, in a fresh server folder per test.
 */
abstract class PluginTest {
	/**
	 * JUnit gives each test its own temporary directory; restart reuses it, so saved files
	 * survive.
	 */
	@TempDir
	File folder;
	Server server;
	/**
	 * Never cleared by start, so after a restart log holds the lines from every server this test
	 * ran.
	 */
	final List<String> log = new ArrayList<String>();

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		// Each record is stored as its level, a space and the raw message, the form the tests'
		// log.contains checks expect.
		server.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getLevel() + " " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		server.loadPlugin();
	}

	/**
	 * Stops the server, which disables the plugin, then starts a new one on the same folder.
	 * Players from before are joined again afterwards, as the tests do.
	 */
	void restart() throws Exception {
		server.stop();
		start();
	}

	/** A player who joins holding these permissions. */
	Player join(String name, String... nodes) {
		// Joins as a non-operator, so only the listed nodes grant access.
		Player player = server.join(name, false);
		for (String node : nodes) {
			player.addPermission(node);
		}
		return player;
	}

	/** The lines the sender is sent while the command runs. */
	List<String> run(CommandSender sender, String command) {
		// Counts the messages before dispatch and copies only the newer ones: with 3 old lines and
		// 2 new, subList(3, 5) gives the 2 new lines.
		int seen = sender.getMessages().size();
		server.dispatchCommand(sender, command);
		return new ArrayList<String>(sender.getMessages().subList(seen, sender.getMessages().size()));
	}

	String last(CommandSender sender) {
		// Throws IndexOutOfBoundsException if the sender has no messages yet.
		return sender.getMessages().get(sender.getMessages().size() - 1);
	}

	String[] sign(int x, int y, int z) {
		// Reads the block from the first world the server lists, where the tests place their
		// signs.
		Sign sign = (Sign) server.getWorlds().get(0).getBlockAt(x, y, z).getState();
		return new String[] { sign.getLine(0), sign.getLine(1), sign.getLine(2), sign.getLine(3) };
	}

	File config() {
		return new File(folder, "plugins/BitEssentials/config.yml");
	}

	String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	void write(File file, String text) throws IOException {
		// mkdirs lets a file such as config.yml be written even before its folder exists.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
