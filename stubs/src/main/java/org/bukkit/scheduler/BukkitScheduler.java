// Stand-in game server API: runs tasks on server ticks, in the order scheduled.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	// each task: its next tick and its period (0: once)
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long now;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { now + delay, period });
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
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
