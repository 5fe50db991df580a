package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server API: the channels on which plug-ins talk with the proxy.
 */
public class Messenger {

	final Set<String> outgoing = new HashSet<>();
	final Map<String, PluginMessageListener> incoming = new HashMap<>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(channel);
	}

	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
		incoming.put(channel, listener);
	}

	public boolean isOutgoing(String channel) {
		return outgoing.contains(channel);
	}

	/**
	 * A message from the proxy, through the player's connection.
	 */
	public void dispatch(String channel, Player player, byte[] message) {
		if (incoming.containsKey(channel)) {
			incoming.get(channel).onPluginMessageReceived(channel, player, message);
		}
	}
}
