/*
 * Counts kills on the killer's held item. Each handler needs a player killer and an item that
 * isStatEnabled accepts. replaceLore then increments the counter, and a chat message reports it if
 * send-kill-message is set.
 */
package com.mitedex.mcstattrak;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class StatListener implements Listener {

	static MCStatTrak plugin;
	static StatHelper helper;	
	
	public StatListener(MCStatTrak plugin, StatHelper helper) {
		this.plugin = plugin;
		this.helper = helper;		
	}
	
	/**
	 * Mob kills counted here only when "enable-mobs" is true; player deaths are left to onPlayerKill.
	 * getKiller() is null for non-player deaths, so instanceof rejects those.
	 */
	@EventHandler public void onKill(EntityDeathEvent e) { 
		if (e.getEntity().getKiller() instanceof Player && !(e instanceof PlayerDeathEvent) && plugin.getConfig().getBoolean("enable-mobs")) {
			Player p = e.getEntity().getKiller();
			// replaceLore reads the kill line by index without checking the lore's size itself, so
			// this check must stay ahead of that call.
			if (helper.isStatEnabled(p)) {
				helper.replaceLore(p.getItemInHand());
				if(plugin.getConfig().getBoolean("send-kill-message")) { p.sendMessage(helper.getPrefix() + "Added a kill to your " + helper.createFriendlyName(p.getItemInHand()) + "."); }	
			}
		}			
	}
	
	/**
	 * Player victims are counted whatever "enable-mobs" is set to.
	 */
	@EventHandler public void onPlayerKill(PlayerDeathEvent e) { 
		if (e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity().getKiller();
			if (helper.isStatEnabled(p)) {
				helper.replaceLore(p.getItemInHand());
				if(plugin.getConfig().getBoolean("send-kill-message")) { p.sendMessage(helper.getPrefix() + "Added a kill to your " + helper.createFriendlyName(p.getItemInHand()) + "."); }	
			}
		}			
	}
}
