// Stand-in game server: loads the plug-ins in ./plugins and plays the players' part from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public StandInServer() {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scheduler = new BukkitScheduler();
		Bukkit.worlds.clear();
		world("world");
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		StandInServer server = new StandInServer();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command());
		}
		plugins.add(plugin);
		// onEnable follows loading at once; there is no onLoad call and no ordering by plug-in
		// dependencies.
		plugin.onEnable();
	}

	public void run(String line) throws Exception {
		String[] w = line.trim().split(" +");
		// Time passes only on tick lines, one scheduler step per tick; a real server ticks by
		// itself, about 20 times a second.
		if (w[0].equals("tick")) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				Bukkit.scheduler.tick();
			}
		} else if (w[0].equals("op")) {
			player(w[1]).op = true;
		} else if (w[1].startsWith("/")) {
			String label = w[1].substring(1);
			for (JavaPlugin plugin : plugins) {
				Command command = plugin.getCommand(label);
				if (command != null) {
					command.executor.onCommand(player(w[0]), command, label, Arrays.copyOfRange(w, 2, w.length));
					return;
				}
			}
			player(w[0]).sendMessage("Unknown command");
		} else if (w[1].equals("tp")) {
			Location to = new Location(world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
			if (w.length > 7) {
				to.setYaw(Float.parseFloat(w[6]));
				to.setPitch(Float.parseFloat(w[7]));
			}
			player(w[0]).teleport(to);
		} else if (w[1].equals("sign")) {
			String[] lines = Arrays.copyOf(((w.length > 5 ? line.trim().split(" +", 6)[5] : "") + "|||").split("\\|", -1), 4);
			Bukkit.pluginManager.callEvent(new SignChangeEvent(player(w[0]), lines));
			blocks.put(place(w), new Sign(lines));
			System.out.println("sign " + String.join("|", lines));
		} else if (w[1].equals("click")) {
			Block block = blocks.get(place(w));
			Action action = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
			Bukkit.pluginManager.callEvent(new PlayerInteractEvent(player(w[0]), action, block));
		}
	}

	private static World world(String name) {
		return Bukkit.worlds.computeIfAbsent(name, World::new);
	}

	private Player player(String name) {
		// Players exist from their first mention, standing at world 0 64 0; nobody joins.
		return players.computeIfAbsent(name, n -> new Player(n, new Location(world("world"), 0, 64, 0)));
	}

	private String place(String[] w) {
		return player(w[0]).getLocation().getWorld().getName() + " " + w[2] + " " + w[3] + " " + w[4];
	}
}
