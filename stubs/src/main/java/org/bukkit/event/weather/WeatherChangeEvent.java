package org.bukkit.event.weather;

import org.bukkit.event.Event;

/**
 * Stand-in for the server API: the weather would change.
 */
public class WeatherChangeEvent extends Event {

	public WeatherChangeEvent() {
		super(null);
	}
}
