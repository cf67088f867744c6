// Stand-in for the usage-statistics client: it sends nothing.
package me.selvevia.YTB;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {}

	/**
	 * start schedules no task; it only prints this one line.
	 */
	public void start() {
		System.out.println("[Metrics] stand-in: no statistics are sent");
	}
}
