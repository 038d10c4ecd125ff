// Stand-in for Bukkit's JavaPlugin; the config is path=value lines, not YAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Properties;

import org.bukkit.command.*;

public class JavaPlugin {
	public File dataFolder;
	private Config config;

	public static class Config extends Properties {
		Config() { super(new Properties()); }
		public boolean getBoolean(String path) { return Boolean.parseBoolean(getProperty(path)); }
		public String getString(String path) { return getProperty(path); }
		public void set(String path, Object value) { setProperty(path, "" + value); }
		public void addDefault(String path, Object value) { defaults.setProperty(path, "" + value); }
	}

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public Config getConfig() {
		if (config != null) return config;
		config = new Config();
		// Unlike Bukkit, this stub takes no defaults from a config.yml bundled in the plugin jar.
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) try (InputStream in = new FileInputStream(file)) { config.load(in); } catch (IOException e) { throw new RuntimeException(e); }
		return config;
	}

	public void saveConfig() {
		Config config = getConfig();
		dataFolder.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dataFolder, "config.yml"))) { config.store(out, null); } catch (IOException e) { throw new RuntimeException(e); }
	}
}
