/*
 * Teleports a player to the configured spawn point, doing all its work in the constructor. Players
 * lacking the bypass permission wait out a countdown and are held in main's shared waiting
 * collection, which blocks new requests until a second scheduled task removes them.
 */
package de.telmetec.lobby;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class sentospawn {
    Plugin instance = main.instance;       // plugin instance
    Player pl;
    public sentospawn(final Player p,boolean msg){
        this.pl=p;
        if(instance.getConfig().getBoolean("spawn.enabled")) {
            // A player still listed is in cooldown and only gets the wait message.
            if(!main.arewaitingforspawncmd.contains(p)){

                // Copies the player's location, then overwrites its coordinates, angles and world
                // from the spawn keys.
                Location loc = p.getLocation();
                double x = instance.getConfig().getDouble("spawn.x");
                double y = instance.getConfig().getDouble("spawn.y");
                double z = instance.getConfig().getDouble("spawn.z");
                float pitch = (float) instance.getConfig().getDouble("spawn.pitch");
                float yaw = (float) instance.getConfig().getDouble("spawn.yaw");
                String world = instance.getConfig().getString("spawn.world");

                loc.setX(x);
                loc.setY(y);
                loc.setZ(z);
                loc.setPitch(pitch);
                loc.setYaw(yaw);
                loc.setWorld(Bukkit.getWorld(world));

                final  double old_x = p.getLocation().getX();
                final double old_y = p.getLocation().getY();
                final double old_z = p.getLocation().getZ();

                if (!p.hasPermission("lb.spawncooldownbypass")) {
                    p.sendMessage("§6Du wirst in " + main.instance.getConfig().getInt("spawn.menu.countdown") + " Sekunden zum Spawn teleportiert. Bewege dich nicht!");

                    // Added before scheduling so that requests made during the countdown are
                    // refused.
                    main.arewaitingforspawncmd.add(p);

                    // The delay is in ticks at 20 per second, so a countdown of 5 gives 100 ticks.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
                        @Override
                        public void run() {

                            // Compares exact x, y and z against the earlier snapshot, so any step
                            // cancels the teleport while turning the head does not.
                            if (p.getLocation().getX() == old_x && p.getLocation().getY() == old_y && p.getLocation().getZ() == old_z) {

                                p.sendMessage("§6Teleportiere ...");
                                p.teleport(loc);
                            } else {
                                p.sendMessage("§cTeleportation abgebrochen!");
                            }
                        }
                    }, (instance.getConfig().getInt("spawn.menu.countdown") * 20));


                    // Releases the lock after spawn.menu.cooldown seconds, whether or not the
                    // teleport happened.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(instance, new Runnable() {
                        @Override
                        public void run() {
                            main.arewaitingforspawncmd.remove(p);
                        }
                    }, (main.instance.getConfig().getInt("spawn.menu.cooldown") * 20));
                } else {
                    // Bypass players teleport at once and are never locked.
                    p.sendMessage("§6Teleportiere ...");
                    p.teleport(loc);
                }


            }else{
                p.sendMessage("§cDu musst noch warten bevor du dies machen kannst.");
            }
        }else{
            // msg only controls whether this notice is sent.
            if(msg) {
                p.sendMessage("§cDer Spawnpunkt ist nicht aktiviert.");
            }
        }
    }
}
