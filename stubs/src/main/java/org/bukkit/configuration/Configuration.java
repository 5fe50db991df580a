/*
 * Loads and saves one YAML map of values, with defaults kept apart; options() returns the
 * configuration itself, whereas Bukkit returns a separate options object.
 */
package org.bukkit.configuration;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API: a configuration kept in a YAML file. While copyDefaults is on,
 * saving writes the defaults too, under the values that are set.
 */
public class Configuration extends ConfigurationSection {

	boolean copyDefaults;

	Configuration(Map<String, Object> values) {
		super(values, new LinkedHashMap<>());
	}

	public Configuration options() {
		return this;
	}

	public Configuration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/**
	 * Reads the file; a missing or empty file gives an empty configuration.
	 */
	public static Configuration load(File file) {
		Map<String, Object> values = null;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				values = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new Configuration(values == null ? new LinkedHashMap<>() : values);
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(copyDefaults ? merge(defaults, values) : values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<>(under);
		for (Map.Entry<String, Object> e : over.entrySet()) {
			Object below = merged.get(e.getKey());
			merged.put(e.getKey(), below instanceof Map && e.getValue() instanceof Map ? merge((Map<String, Object>) below, (Map<String, Object>) e.getValue()) : e.getValue());
		}
		return merged;
	}
}
