/*
 * On respawn, moves the respawn point to the configured coordinates, rotation and world when
 * spawn.enabled is true, then gives both join items in every case.
 */
package de.telmetec.lobby;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class playerrespawn implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		if (main.instance.getConfig().getBoolean("spawn.enabled")) {
			// The existing location object is changed in place and then set back on the event.
			Location loc = e.getRespawnLocation();
			
			double x = main.instance.getConfig().getDouble("spawn.x");
			double y = main.instance.getConfig().getDouble("spawn.y");
			double z = main.instance.getConfig().getDouble("spawn.z");
			float pitch = (float) main.instance.getConfig().getDouble("spawn.pitch");
			float yaw = (float) main.instance.getConfig().getDouble("spawn.yaw");
			// Bukkit.getWorld returns null for an unknown world name, and that null is set on the
			// location unchanged.
			World world = Bukkit.getWorld(main.instance.getConfig().getString("spawn.world"));
			
			loc.setX(x);
			loc.setY(y);
			loc.setZ(z);
			loc.setPitch(pitch);
			loc.setYaw(yaw);
			loc.setWorld(world);
			
			e.setRespawnLocation(loc);
		}
		new givejoinitem().giveMenuItem(e.getPlayer());
		new givejoinitem().givePlayerHideItem(e.getPlayer());
	}
}
