/*
 * A concrete host in place of Bukkit's Server interface: start builds and enables the plug-in from
 * plugin.yml, and run turns each typed line into a join, a command, an event, ticks or a proxy
 * setting, printing whether each fired event was cancelled.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import bungee.Proxy;

/**
 * Stand-in for the Minecraft server: it creates the plug-in from plugin.yml and enables it. Its
 * main method is the host, which reads one action a line (see the README) and prints what comes
 * of it, until the input ends.
 */
public class Server {

	public final PrintStream out;
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Messenger messenger = new Messenger();
	public final Proxy proxy = new Proxy();
	final World world = new World("world");
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}
	};
	JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.stop();
	}

	public Messenger getMessenger() {
		return messenger;
	}

	/**
	 * Creates the plug-in that plugin.yml names, registers its commands and aliases, and
	 * enables it.
	 */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			yml = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) yml.get("name"));
		for (Map.Entry<String, Map<String, Object>> e : ((Map<String, Map<String, Object>>) yml.get("commands")).entrySet()) {
			Map<String, Object> c = e.getValue() == null ? Collections.<String, Object>emptyMap() : e.getValue();
			Command command = new Command(e.getKey(), (String) c.get("usage"));
			commands.put(e.getKey(), command);
			for (Object alias : c.get("aliases") instanceof List ? (List<?>) c.get("aliases") : Collections.emptyList()) {
				commands.put(alias.toString(), command);
			}
		}
		pluginManager.enablePlugin(plugin);
	}

	public void stop() {
		pluginManager.disablePlugin(plugin);
	}

	/**
	 * Prints an exception with the plug-in's lines that it passed.
	 */
	public void report(String where, Throwable e) {
		out.println(where + ": " + e);
		for (StackTraceElement at : e.getStackTrace()) {
			if (at.getClassName().startsWith(plugin.getClass().getPackage().getName())) {
				out.println("  at " + at);
			}
		}
	}

	/**
	 * Runs one typed line. An exception from the plug-in is printed, and the host goes on.
	 */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "":
				return;
			case "join":
				Player joined = new Player(w[1], spawn(), Arrays.copyOfRange(w, 2, w.length));
				players.put(w[1], joined);
				out.println(w[1] + " joins");
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				return;
			case "console":
				command(console, w);
				return;
			case "damage":
				fire(new EntityDamageEvent(w.length > 1 ? player(w[1]) : new Entity()));
				return;
			case "weather":
				fire(new WeatherChangeEvent());
				return;
			case "wait":
				// Time passes only here, one tick per count; unlike a real server, nothing ticks
				// on its own.
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					scheduler.tick();
				}
				return;
			case "proxy":
				proxy.servers.put(w[1], Integer.valueOf(w[2]));
				return;
			}
			Player p = player(w[0]);
			if (w[1].startsWith("/")) {
				command(p, w);
				return;
			}
			switch (w[1]) {
			case "use":
				fire(new PlayerInteractEvent(p, p.getInventory().getItem(Integer.parseInt(w[2]))));
				break;
			case "click":
				fire(new InventoryClickEvent(p, p.getOpenInventory().getTopInventory(), Integer.parseInt(w[2])));
				break;
			case "move":
				Location to = p.getLocation();
				to.setX(Double.parseDouble(w[2]));
				to.setY(Double.parseDouble(w[3]));
				to.setZ(Double.parseDouble(w[4]));
				p.moveTo(to);
				break;
			case "look":
				p.look(out);
				break;
			case "hunger":
				if (!fire(new FoodLevelChangeEvent(p)).isCancelled()) {
					p.setFoodLevel(p.getFoodLevel() - 1);
				}
				break;
			case "respawn":
				for (int i = 0; i < 36; i++) {
					p.getInventory().setItem(i, null); // the dead player drops everything
				}
				PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, spawn());
				pluginManager.callEvent(respawn);
				p.moveTo(respawn.getRespawnLocation());
				out.println(w[0] + " respawns in " + respawn.getRespawnLocation());
				break;
			case "break":
				fire(new BlockBreakEvent(p));
				break;
			case "place":
				fire(new BlockPlaceEvent(p));
				break;
			default:
				out.println("Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			report(line, e);
		}
	}

	/**
	 * Where players join and, unless the plug-in says otherwise, respawn.
	 */
	Location spawn() {
		// Every join and default respawn uses this fixed place, where Bukkit would use a spawn
		// point of the world.
		return new Location(world, 0, 64, 0);
	}

	Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("No player " + name + " is online");
		}
		return players.get(name);
	}

	Event fire(Event event) {
		pluginManager.callEvent(event);
		out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return event;
	}

	/**
	 * w[1] is the command as typed, with its slash; the words after it are its arguments.
	 */
	void command(CommandSender sender, String[] w) {
		String label = w[1].substring(1).toLowerCase();
		if (!commands.containsKey(label)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		commands.get(label).execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
	}
}
