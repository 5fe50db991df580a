package org.bukkit.plugin;

import org.bukkit.configuration.Configuration;

/**
 * Stand-in for the server API: a plug-in as the server sees it.
 */
public interface Plugin {

	String getName();

	Configuration getConfig();

	void saveConfig();

	void reloadConfig();

	void onEnable();
}
