/*
 * Sends a player to another proxy server; constructing the object does all the work, so no
 * instance needs to be kept.
 */
package de.telmetec.lobby;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class connect {

	public connect(Player target, String server)
	{
		// The <server> placeholder in connect-message is replaced first, then the prefix and the
		// message each have their & colour codes translated.
		target.sendMessage(ChatColor.translateAlternateColorCodes('&', main.instance.getConfig().getString("prefix")) + ChatColor.translateAlternateColorCodes('&', main.instance.getConfig().getString("connect-message").replaceAll("<server>", server)));
		
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Connect");
		out.writeUTF(server);
		target.sendPluginMessage(main.instance, "BungeeCord", out.toByteArray());
	}
	
	
}
