// Stand-in Bukkit API: a player, shown on the console.
package org.bukkit.entity;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	public boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public Location getLocation() { return location; }
	/**
	 * Any permission follows op alone; Bukkit also weighs permission defaults and attachments.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void teleport(Location to) {
		location = Objects.requireNonNull(to, "location");
		System.out.println(name + " -> " + to);
	}
}
