/*
 * Plugin entry point: onEnable builds one StatHelper shared by the kill listener and the /stattrak
 * executor, then saves config defaults.
 */
package com.mitedex.mcstattrak;

import org.bukkit.plugin.java.JavaPlugin;

public class MCStatTrak extends JavaPlugin {
		
	private static MCStatTrak instance;
	private static StatHelper helper;
	
	public void onEnable() {
		instance = this;
		helper = new StatHelper(this);
		getServer().getPluginManager().registerEvents(new StatListener(this, helper), this);
		getCommand("stattrak").setExecutor(new StatCommands(this, helper));
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Both static getters return null until onEnable has run.
	 */
	public static MCStatTrak getInstance() {
		return instance;
	}
	
	public static StatHelper getHelper() {
		return helper;
	}	
}
