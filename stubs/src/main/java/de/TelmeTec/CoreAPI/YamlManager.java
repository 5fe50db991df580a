package de.TelmeTec.CoreAPI;

import java.io.File;

import org.bukkit.configuration.Configuration;

/**
 * Stand-in for the maker's CoreAPI library: one YAML file, plugins/PATH/NAME.yml, with defaults.
 * Each set writes the file at once.
 */
public class YamlManager {

	final File file;
	Configuration conf;

	public YamlManager(String path, String name) {
		this.file = new File("plugins/" + path, name + ".yml");
	}

	public void initalize() {
		conf = Configuration.load(file);
	}

	public void copyDefaults(boolean value) {
		conf.options().copyDefaults(value);
	}

	public void addDefault(String path, Object value) {
		conf.addDefault(path, value);
	}

	public void set(String path, Object value) {
		conf.set(path, value);
		conf.save(file);
	}

	public boolean getBoolean(String path) {
		return conf.getBoolean(path);
	}
}
