/*
 * Bukkit plugin entry point: on enable it stores itself in static fields, registers the golden
 * apple listener and makes sure config.yml holds the cooldown settings, writing defaults on first
 * run. Other classes read settings through get().getConfig(), so onEnable must run before any
 * event reaches them.
 */
package me.evtarex.goldenapplecooldown;

import java.io.File;
import java.sql.Connection;

import me.evtarex.goldenapplecooldown.listeners.GoldenAppleListener;
import me.evtarex.goldenapplecooldown.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class GoldenAppleCooldown extends JavaPlugin {
 
	public static Plugin plugin;
	/**
	 * Set in onEnable and returned by get(). The listener and GoldenApple read the config through
	 * it.
	 */
	public static GoldenAppleCooldown GoldenAppleCooldown;
	public static Connection connection;
	
	public static void registerEvents(Plugin plugin, Listener listener){
		Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
	}
	
	File file = new File(this.getDataFolder() + File.separator + "config.yml");
	FileConfiguration config = this.getConfig();
		
	@Override
	public void onEnable() {
		registerCommands();
		GoldenAppleCooldown = this;
		registerListeners();
		plugin = this;
		// Defaults are added only when config.yml is missing. loadConfig below then copies them
		// into the live config and saves it, which creates the file.
		if(file.exists()) {
			this.getLogger().info(Utils.translate("&aSuccessfully loaded GoldenAppleCooldown"));
		}else {
			this.getConfig().addDefault("golden-apples-consumed", 1);
			this.getConfig().addDefault("cooldown", 30);
			this.getConfig().addDefault("cooldown-message", "&eYou can not consume a golden apple for another {time} seconds");
			this.getConfig().addDefault("cooldown-begin-message", "&eYou have just started your golden apple cooldown. You may not eat a golden apple for another {time} seconds.");
			this.getLogger().info(Utils.translate("&aSuccessfully created config for GoldenAppleCooldown"));
		}
		loadConfig();
		file = new File(this.getDataFolder() + File.separator + "config.yml");
		config = this.getConfig();
	}
	
	@Override
	public void onDisable() {
		plugin = null;
	}
	
	public void loadConfig() {
		// copyDefaults fills absent keys with their defaults before saveConfig writes the file, so
		// a fresh install gets golden-apples-consumed 1 and cooldown 30.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	private void registerListeners() {
		registerEvents(this , new GoldenAppleListener());
	}
	
	private void registerCommands() {
	}
	
	public static GoldenAppleCooldown get() {
		return GoldenAppleCooldown;
	}
}
