// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public int getInt(String path) {
		// A missing key with no default throws here, where Bukkit returns 0.
		return (int) values.getOrDefault(path, defaults.get(path));
	}

	public String getString(String path) {
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void load(File file) {
		try {
			// Unlike Bukkit's load, read errors are dropped silently.
			values.putAll(new Yaml().load(Files.readString(file.toPath())));
		}catch(IOException e) {
		}
	}

	public void save(File file) throws IOException {
		if(options.copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
	}
}
