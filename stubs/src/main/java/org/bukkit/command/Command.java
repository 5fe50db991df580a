package org.bukkit.command;

/**
 * Stand-in for the server API: a command of plugin.yml and the executor that the plug-in sets.
 */
public class Command {

	final String name;
	final String usage;
	CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the command as typed under label; false from the executor sends the usage.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage == null ? "/" + name : usage.replace("<command>", label));
		}
	}
}
