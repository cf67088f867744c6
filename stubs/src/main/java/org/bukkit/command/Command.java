// Stand-in game server API: a command declared in plugin.yml, with the executor that runs it.
package org.bukkit.command;

public class Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
