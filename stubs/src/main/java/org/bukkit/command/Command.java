// Stand-in Bukkit API: a command from plugin.yml.
package org.bukkit.command;

public class Command {
	/**
	 * Null until setExecutor is called, unlike Bukkit's PluginCommand, which falls back to its
	 * plugin.
	 */
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
