/*
 * Exchanges BungeeCord plugin messages over a player's connection to learn the proxy's server
 * names and their player counts. Requests leave from getservers and getPlayerOnServers. Replies
 * land in onPluginMessageReceived, which fills the shared fields on main that getPlayercount later
 * reads.
 */
package de.telmetec.lobby;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class bungeemanager implements PluginMessageListener {

	
	/*
	 * 
	 * Usefull methodes to manage all servers.
	 * 
	 */
	
	
	public void getservers(Player p)
	{
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("GetServers");
		p.sendPluginMessage(main.instance, "BungeeCord", out.toByteArray());
	}
	

	public void getPlayerOnServers(Player p)
	{
		// Clears the accumulator so the replies to this round start a fresh list; one request goes
		// out for each name currently in main.bungeeservers.
		main.bungeeserverplayers = "";
		for(String s : main.bungeeservers)
		{
			ByteArrayDataOutput out = ByteStreams.newDataOutput();
			out.writeUTF("PlayerCount");
			out.writeUTF(s);
			p.sendPluginMessage(main.instance, "BungeeCord", out.toByteArray());
		}
	}
	
	
	/**
	 * Scans the parsed "name:count" entries and returns the count of the last entry whose name
	 * matches case-insensitively, or -1 if none does; with "lobby:3" and "game:7" stored,
	 * getPlayercount("GAME") gives 7.
	 */
	public int getPlayercount(String bungeeServer)
	{
		int count = -1;
		for(String s : main.bungeeserverplayerlist)
		{
			String server = s.split(":")[0];
			int amount = Integer.valueOf(s.split(":")[1]);		
			if(server.equalsIgnoreCase(bungeeServer))
			{
				count = amount;
			}
		}
		return count;
	}
	
	
	/*
	 * 
	 * Events to handle from the bungeecord.
	 * 
	 */

	
	public void onPluginMessageReceived(String channel, Player p, byte[] msg) {
		if(!channel.equals("BungeeCord")){
			return;
		}
		ByteArrayDataInput in = ByteStreams.newDataInput(msg);
		String subchannel = in.readUTF();
		if(subchannel.equals("GetServers")){
			main.bungeeservers = in.readUTF().split(", ");
		} else if(subchannel.equals("PlayerCount")){
			// Each reply appends "name:count, " and the whole string is split again; String.split
			// drops the trailing empty piece, so "a:1, b:2, " yields two entries.
			main.bungeeserverplayers+=in.readUTF()+":"+in.readInt()+", ";
			main.bungeeserverplayerlist = main.bungeeserverplayers.split(", ");
		}
	}
	
}
