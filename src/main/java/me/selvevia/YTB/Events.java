/*
 * Turns specially written signs into join signs and manages visits to screenshot boxes. An owner
 * who right-clicks the sign carrying their name enters their box and is marked present, while
 * other players who click it are queued. Each queued player gets a repeating task that waits until
 * nobody is inside, teleports them into the owner's box, and then schedules a second task that
 * sends them to EndSpawn after 200 ticks. Box locations come from the locs.yml that Command
 * writes, and Command's leave subcommand clears the owner's presence.
 */
package me.selvevia.YTB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Shared by every box. Warten is the visitor queue, Drinnen holds visitors currently inside, and
 * Besitzer holds names of owners currently in their box.
 */
public class Events implements Listener {
	
	public static List<Player> Warten = new ArrayList<Player>();
	public static List<Player> Drinnen = new ArrayList<Player>();
	public static List<String> Besitzer = new ArrayList<String>();
	
	@EventHandler
	public void onCreate(SignChangeEvent event) {
		Player player = event.getPlayer();
		// Converts an "SB" sign into a join sign. The owner name moves from the second line to the
		// third, where onInteract reads it, and the first line becomes the exact marker
		// onInteract matches.
		if(event.getLine(0).equalsIgnoreCase("SB")) {
			// Without a name on the second line, the sign text is left unchanged and the writer is
			// told to enter one.
			if(!event.getLine(1).isEmpty()) {
				event.setLine(0, "§8[§aJoin§8]");
				event.setLine(2, event.getLine(1));
				event.setLine(1, Main.pr);
				event.setLine(3, "-*-");
			}else {
				player.sendMessage(Main.pr+Main.m1);
			}
		}
	}
	
	/**
	 * Same lookup as Command.getLocation: it returns null when path is missing, and yaw and pitch
	 * are 0 unless stored and are applied only when direction is true.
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
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		Block block = event.getClickedBlock();
		// The action test runs first, so the clicked block, which is absent for clicks in the air,
		// is only dereferenced for block clicks.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK && (block.getType() == Material.WALL_SIGN || block.getType() == Material.SIGN_POST || block.getType() == Material.SIGN)) {
			Sign sign = (Sign) event.getClickedBlock().getState();
			if(sign.getLine(0).equalsIgnoreCase("§8[§aJoin§8]")) {
				// Only the player whose name matches the sign's owner line counts as owner. They
				// go to the location saved under their own name and are added to Besitzer at most
				// once.
				if(player.getName().equals(sign.getLine(2))) {
					player.teleport(getLocation(player.getName(), true));
					if(!Besitzer.contains(player.getName())) {
						Besitzer.add(player.getName());
					}
				}else {
					// Visitors can queue only while the named owner is present in Besitzer.
					if(!Besitzer.contains(sign.getLine(2))) {
						player.sendMessage(Main.pr+Main.m6);
					}else {
						// Warten compares Player objects, so a second click by an already queued
						// player only repeats the waiting notice.
						if(Warten.contains(player)) {
							player.sendMessage(Main.pr+Main.m2);
						}else {
							Warten.add(player);
							player.sendMessage(Main.pr+Main.m3);
							// polls until the box is free, then lets the queued player in for a limited time
							int[] task = new int[1];
							// The one-element array lets the anonymous task, which can only
							// capture effectively final variables, read its own id assigned after
							// scheduling and cancel itself. The task polls every 10 ticks after a
							// 10-tick delay.
							task[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.m, new Runnable() {
					            @SuppressWarnings("deprecation")
								@Override
								public void run() {
					            	// Drinnen is shared by all boxes, so one visitor inside any
					            	// box holds back every queued player.
					            	if(!Drinnen.isEmpty() || !Warten.contains(player)) {
					            		return;
					            	}else {
										player.teleport(getLocation(sign.getLine(2), true));
										Warten.remove(player);
										Bukkit.getScheduler().cancelTask(task[0]);
										player.sendMessage(Main.pr+Main.m5);
										Drinnen.add(player);
										if(!Drinnen.isEmpty()) {
											// A delay of 200 ticks is ten seconds at the nominal
											// 20 ticks per second, matching the time that
											// Message.5 announces.
											Bukkit.getScheduler().scheduleSyncDelayedTask(Main.m, new Runnable() {
												
												@SuppressWarnings("deprecation")
												@Override
												public void run() {
													Drinnen.get(0).teleport(getLocation("EndSpawn", true));
													Drinnen.remove(player);
													player.sendMessage(Main.pr+Main.m4);
												}
											}, 200);
										}
					            	}
					            }
					          }, 10L, 10L);
						}
					}
				}
			}
		}
	}
	
}
