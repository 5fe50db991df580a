package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for the server API: the plug-ins' listeners, and turning a plug-in off and on.
 */
public class PluginManager {

	final List<Listener> listeners = new ArrayList<>();
	final List<Plugin> owners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
		owners.add(plugin);
	}

	/**
	 * Passes the event to every @EventHandler method that takes it. A handler that throws is
	 * reported, and the others still get the event.
	 */
	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (InvocationTargetException e) {
						Bukkit.getServer().report("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName(), e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (owners.get(i) == plugin) {
				listeners.remove(i);
				owners.remove(i);
			}
		}
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	/**
	 * A plug-in that throws while enabling is reported, and the server goes on.
	 */
	public void enablePlugin(Plugin plugin) {
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			Bukkit.getServer().report("Error occurred while enabling " + plugin.getName(), e);
		}
	}
}
