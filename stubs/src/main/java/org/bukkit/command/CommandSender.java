package org.bukkit.command;

/**
 * Stand-in for the server API: a player or the console, who can type commands and get messages.
 */
public interface CommandSender {

	void sendMessage(String message);
}
