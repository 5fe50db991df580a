package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

/**
 * Stand-in for the server API: gets the messages that come in on a registered channel.
 */
public interface PluginMessageListener {

	void onPluginMessageReceived(String channel, Player player, byte[] message);
}
