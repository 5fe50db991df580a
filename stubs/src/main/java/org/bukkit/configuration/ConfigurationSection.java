/*
 * Values and defaults are two nested maps walked one dotted key at a time.
 */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the server API: a section of a YAML configuration. Paths are dotted ("spawn.x"),
 * and a value not set falls back to the default added under that path.
 */
public class ConfigurationSection {

	final Map<String, Object> values;
	final Map<String, Object> defaults;

	ConfigurationSection(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	static Object find(Map<String, Object> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	static void put(Map<String, Object> map, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(map.get(keys[i]) instanceof Map)) {
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		map.put(keys[keys.length - 1], value);
	}

	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	/**
	 * A null is stored under the key, where Bukkit removes it, so getKeys still lists that key.
	 */
	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	/**
	 * The section at path, with its defaults, or null when neither is a section.
	 */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = find(values, path);
		Object def = find(defaults, path);
		if (!(value instanceof Map) && !(def instanceof Map)) {
			return null;
		}
		return new ConfigurationSection(value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>(), def instanceof Map ? (Map<String, Object>) def : new LinkedHashMap<>());
	}

	/**
	 * The keys directly in this section, set or default.
	 */
	public Set<String> getKeys(boolean deep) {
		// deep is ignored; Bukkit with true also lists nested paths.
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : values.keySet()) {
			keys.add(String.valueOf(key));
		}
		for (Object key : defaults.keySet()) {
			keys.add(String.valueOf(key));
		}
		return keys;
	}
}
