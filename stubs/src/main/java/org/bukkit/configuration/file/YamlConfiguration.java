// Stand-in Bukkit API: settings loaded from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			// Malformed YAML throws out of this method; Bukkit logs it and returns an empty
			// configuration.
			Map<String, Object> map = new Yaml().load(in);
			if (map != null) {
				cfg.root = map;
			}
		} catch (IOException e) { // a missing file gives an empty configuration
		}
		return cfg;
	}
}
