// Stand-in Bukkit API: settings under dotted paths, with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<String, Object>();
	final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	String header;
	boolean copyHeader, copyDefaults;

	/**
	 * Defaults match only their exact path, so the parent of added defaults gives null here;
	 * Bukkit returns that section from its defaults.
	 */
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? defaults.get(path) : value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = map.get(keys[i]);
			if (!(child instanceof Map)) {
				map.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) child;
		}
		// A null value stays as a key holding null, which save writes out; Bukkit removes the key.
		map.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) { return get(path) != null; }
	public String getString(String path) { Object v = get(path); return v == null ? null : v.toString(); }
	public double getDouble(String path) { Object v = get(path); return v instanceof Number ? ((Number) v).doubleValue() : 0; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfiguration options() { return this; }
	public void header(String header) { this.header = header; }
	public void copyHeader(boolean copyHeader) { this.copyHeader = copyHeader; }
	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	public void save(File file) throws IOException {
		if (copyDefaults) {
			for (String path : defaults.keySet()) {
				set(path, get(path));
			}
		}
		String text = copyHeader && header != null ? "# " + header.replace("\n", "\n# ") + "\n" : "";
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (text + new Yaml(options).dump(root)).getBytes(StandardCharsets.UTF_8));
	}
}
