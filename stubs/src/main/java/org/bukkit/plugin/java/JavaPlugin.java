package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server API: the base of a plug-in. Its config is plugins/NAME/config.yml,
 * relative to the server's folder.
 */
public abstract class JavaPlugin implements Plugin {

	String name;
	Configuration config;

	/**
	 * Called by the server that creates the plug-in from plugin.yml.
	 */
	public final void init(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}

	File configFile() {
		return new File("plugins/" + name + "/config.yml");
	}

	public Configuration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = Configuration.load(configFile());
	}

	public void saveConfig() {
		getConfig().save(configFile());
	}
}
