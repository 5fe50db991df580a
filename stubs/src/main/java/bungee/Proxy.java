package bungee;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

/**
 * Stand-in for the BungeeCord proxy in front of the server. It answers GetServers and PlayerCount
 * on the "BungeeCord" channel on the next tick, as a reply over the network would come, and
 * takes Connect as sending the player to that server, which the host prints. The host sets its
 * servers and their player counts.
 */
public class Proxy {

	public final Map<String, Integer> servers = new LinkedHashMap<>();

	public void receive(Player player, byte[] message) {
		ByteArrayDataInput in = ByteStreams.newDataInput(message);
		String subchannel = in.readUTF();
		ByteArrayDataOutput reply = ByteStreams.newDataOutput();
		reply.writeUTF(subchannel);
		if (subchannel.equals("GetServers")) {
			reply.writeUTF(String.join(", ", servers.keySet()));
		} else if (subchannel.equals("PlayerCount")) {
			String server = in.readUTF();
			if (!servers.containsKey(server)) {
				return;
			}
			reply.writeUTF(server);
			reply.writeInt(servers.get(server));
		} else if (subchannel.equals("Connect")) {
			Bukkit.getServer().out.println(player.getName() + " connects to " + in.readUTF());
			return;
		} else {
			return;
		}
		Bukkit.getScheduler().scheduleSyncDelayedTask(null, () -> Bukkit.getServer().getMessenger().dispatch("BungeeCord", player, reply.toByteArray()), 1);
	}
}
