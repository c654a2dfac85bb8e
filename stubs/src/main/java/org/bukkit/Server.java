// Stand-in for the Bukkit server: it enables the plugin that plugin.yml names; main lets one player type commands.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, World> worlds = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();

	public Server() throws ReflectiveOperationException {
		// Each new Server replaces the last one here, unlike Bukkit, whose setServer throws once a
		// server is set.
		Bukkit.server = this;
		createWorld(new WorldCreator("world"));
		Map<String, Object> plugin = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (String name : ((Map<String, ?>) plugin.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		Class<?> main = Class.forName((String) plugin.get("main"));
		((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
	}

	public World createWorld(WorldCreator creator) {
		World world = worlds.computeIfAbsent(creator.name, name -> new World(name, creator.seed));
		world.save();
		return world;
	}

	/**
	 * The save flag and any players in the world are ignored, while Bukkit refuses to unload a
	 * world with players.
	 */
	public boolean unloadWorld(World world, boolean save) {
		return world != null && worlds.remove(world.getName()) != null;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Command command = commands.get(words[0]);
		if (command != null) {
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void enterPortal(Player player, TeleportCause cause) throws ReflectiveOperationException {
		PlayerPortalEvent event = new PlayerPortalEvent(player.location, cause);
		for (Listener listener : pluginManager.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Every public handler gets this event whatever its parameter type, whereas Bukkit
				// calls only handlers whose parameter matches.
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
		if (event.getTo() != null) {
			player.teleport(event.getTo());
		}
	}

	// Lines: /command args, tick N, nether, end.
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Player player = new Player(args.length > 0 && args[0].equals("op"));
		player.getInventory().add("dirt");
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine().trim();
			if (line.startsWith("/")) {
				server.dispatchCommand(player, line.substring(1));
			} else if (line.startsWith("tick ")) {
				server.scheduler.tick(Long.parseLong(line.substring(5)));
			} else if (line.equals("nether") || line.equals("end")) {
				server.enterPortal(player, line.equals("end") ? TeleportCause.END_PORTAL : TeleportCause.NETHER_PORTAL);
			}
			System.out.println("in " + player.location.getWorld().getName() + ", health " + player.health + ", food "
					+ player.foodLevel + ", items " + player.getInventory());
			server.worlds.values().forEach(w -> System.out.println("world " + w.getName() + ", seed " + w.getSeed()));
		}
	}
}
