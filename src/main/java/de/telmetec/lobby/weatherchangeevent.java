/*
 * Cancels every weather change while the disable-weather config flag is true, once this listener
 * is registered.
 */
package de.telmetec.lobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class weatherchangeevent implements Listener {
    @EventHandler
    public void onWeatherChange(WeatherChangeEvent e){
        if(main.instance.getConfig().getBoolean("disable-weather")){
            e.setCancelled(true);
        }
    }
}
