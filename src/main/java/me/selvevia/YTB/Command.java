/*
 * Handles the /sb command for players. With no arguments it lists the subcommands; "setEnd" and
 * "setBox NAME" let holders of sb.admin save their current position to plugins/ScreenBox/locs.yml;
 * "leave" returns a box owner to the saved EndSpawn point. setLocation and getLocation share one
 * key layout, with one section per name holding world, x, y, z and optionally yaw and pitch.
 */
package me.selvevia.YTB;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args) {
		// Console and other non-player senders are ignored, and returning true tells Bukkit the
		// command was handled, so no usage text is shown.
		if(!(sender instanceof Player)) {
			return true;
		}
		Player player = (Player) sender;
		if(args.length == 0) {
			player.sendMessage("§c======§8[§4Screen§rBox§8]§c=======");
			player.sendMessage("§8/sb setEnd");
			player.sendMessage("§8/sb setBox NAME");
			player.sendMessage("§8/sb leave");
			player.sendMessage("§c======§8[§4Screen§rBox§8]§c=======");
		}
		if(args.length == 1) {
			if(player.hasPermission("sb.admin")) {
				if(args[0].equalsIgnoreCase("setEnd")) {
					setLocation("EndSpawn", player.getLocation(), true);
					player.sendMessage(Main.pr+Main.m7);
				}
			}
			if(args[0].equalsIgnoreCase("leave")) {
				// Only names that Events.Besitzer recorded when an owner clicked their own join sign
				// can leave this way.
				if(Events.Besitzer.contains(player.getName())) {
					player.teleport(getLocation("EndSpawn", true));
					player.sendMessage(Main.pr+Main.m8);
					// Removing the name ends the owner's session, after which Events.onInteract
					// tells visitors to that box that it is not occupied.
					Events.Besitzer.remove(player.getName());
				}else {
					player.sendMessage(Main.pr+Main.m10);
				}
			}
		}
		if(args.length == 2) {
			if(player.hasPermission("sb.admin")) {
				if(args[0].equalsIgnoreCase("setBox")) {
					// The argument becomes the section key, and Events teleports an owner to the
					// section named after their own player name, so "/sb setBox Steve" sets the
					// box Steve reaches from his sign.
					setLocation(args[1], player.getLocation(), true);
					player.sendMessage(Main.pr+Main.m9.replaceAll("%Name%", args[1]));
				}
			}
		}
		return true;
	}
	
	/**
	 * Reloads the whole file, overwrites only the keys under path and saves, so other stored
	 * locations are kept. With direction false, any stored yaw and pitch stay as they were. Save
	 * errors are only printed.
	 */
	public void setLocation(String path, Location loc, boolean direction) {
		File file = new File("plugins/ScreenBox", "locs.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(path+".world", loc.getWorld().getName());
		cfg.set(path+".x", loc.getX());
		cfg.set(path+".y", loc.getY());
		cfg.set(path+".z", loc.getZ());
		if(direction) {
			cfg.set(path+".yaw", loc.getYaw());
			cfg.set(path+".pitch", loc.getPitch());
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when path has no section. Yaw and pitch default to 0 when not stored and are
	 * applied only when direction is true. The world is looked up by its saved name when the
	 * location is built.
	 */
	public static Location getLocation(String path, boolean direction) {
		File file = new File("plugins/ScreenBox", "locs.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(cfg.contains(path)) {
			String worldName = cfg.getString(path+".world");
			double x = cfg.getDouble(path+".x");
			double y = cfg.getDouble(path+".y");
			double z = cfg.getDouble(path+".z");
			double yaw = 0;
			double pitch = 0;
			if(cfg.contains(path+".yaw")) {
				yaw = cfg.getDouble(path+".yaw");
				pitch = cfg.getDouble(path+".pitch");
			}
			Location loc = new Location(Bukkit.getWorld(worldName), x, y, z);
			if(direction) {
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
			}
			return loc;
		}
		return null;
	}
	
}
