/*
 * Plugin entry point. It stores itself in the static m, merges default texts into config.yml and
 * caches the color-translated prefix and messages in static fields that Command and Events read.
 * It then registers the listener and the /sb executor.
 */
package me.selvevia.YTB;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static Main m;
	public static String pr;
	public static String m1, m2, m3, m4, m5, m6, m7, m8, m9, m10;
	
	/**
	 * addDefault combined with copyDefaults(true) and saveConfig writes only the keys missing from
	 * config.yml, so edited texts are kept. Each value is then read back and its '&' codes are
	 * converted to Minecraft color codes, for example "&c" becomes "§c".
	 */
	public static void loadConfig() {
		  m.getConfig().addDefault("Message.1", "&cDu musst in der Zweiten Zeile den Ingamenamen des YTers schreiben.");
		  m.getConfig().addDefault("Message.2", "&cDu bist bereits in der Warteschlange!");
		  m.getConfig().addDefault("Message.3", "&cDu bist nun in der Warteschlange.");
		  m.getConfig().addDefault("Message.4", "&bDeine Zeit ist abgelaufen.");
		  m.getConfig().addDefault("Message.5", "&6Du hast nun 10 Sek Zeit um Screenshots zu machen.");
		  m.getConfig().addDefault("Message.6", "&4Diese Box ist zur Zeit nicht besetzt.");
		  m.getConfig().addDefault("Message.7", "&cDu hast den EndSpawn gesetzt.");
		  m.getConfig().addDefault("Message.8", "&cDu hast die Box verlassen.");
		  // %Name% is replaced by the box name in Command's setBox reply.
		  m.getConfig().addDefault("Message.9", "&cDu hast den BoxenSpawn fuer &b%Name% &cgesetzt.");
		  m.getConfig().addDefault("Message.10", "&cDu bist in keiner Box.");
		  m.getConfig().addDefault("Prefix", "&8[&cScreen&7Box&8] &a");
		  m.getConfig().options().header("Plugin by PluginAuthor\nvideos.example/PluginAuthorChannel");
		  m.getConfig().options().copyHeader(true);
		  m.getConfig().options().copyDefaults(true);
		  m.saveConfig();
		  m1 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.1"));
		  m2 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.2"));
		  m3 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.3"));
		  m4 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.4"));
		  m5 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.5"));
		  m6 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.6"));
		  m7 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.7"));
		  m8 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.8"));
		  m9 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.9"));
		  m10 = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Message.10"));
		  pr = ChatColor.translateAlternateColorCodes('&', m.getConfig().getString("Prefix"));
	}
	
	public void onEnable() {
		// A failure while creating or starting Metrics is printed and does not stop the plugin
		// from enabling.
		try {
            Metrics metrics = new Metrics(this);
            metrics.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
		// m must be set before loadConfig, which reads the configuration through it, and before
		// any command or event can use the cached messages.
		m = this;
		loadConfig();
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		// Every /sb invocation goes to one shared Command instance, which filters out non-player
		// senders itself.
		this.getCommand("sb").setExecutor(new Command());
	}
	
	public void onDisable() {
	}

}
