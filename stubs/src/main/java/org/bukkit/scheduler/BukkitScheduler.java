// Stand-in Bukkit API: runs tasks on server ticks, in the order scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	// each task: its next tick, its period (0: once) and its id
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long now;
	private int ids;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { now + delay, period, ++ids });
		return ids;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.values().removeIf(t -> t[2] == id);
	}

	public void tick() {
		now++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			long[] t = tasks.get(task);
			if (t[0] == now) {
				if (t[1] > 0) {
					t[0] += t[1];
				} else {
					tasks.remove(task);
				}
				try {
					task.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
