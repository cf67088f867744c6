// Stand-in Bukkit API: the server's static entry point.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static PluginManager pluginManager;
	static BukkitScheduler scheduler;
	static final Map<String, World> worlds = new HashMap<String, World>();

	public static PluginManager getPluginManager() { return pluginManager; }
	public static BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Looks up the exact name, so case matters here; the real CraftBukkit server lower-cases the
	 * name first, so any case matches.
	 */
	public static World getWorld(String name) { return worlds.get(name); }
}
