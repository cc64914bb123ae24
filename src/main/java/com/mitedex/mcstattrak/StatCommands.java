/*
 * Handles /stattrak. With no arguments, a player with permission turns on kill tracking for the
 * held item. "reload" rereads the config, and any other word or argument count gets an error
 * message. Every path for this command returns true, so the server never prints the command's
 * usage text.
 */
package com.mitedex.mcstattrak;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatCommands implements CommandExecutor {
	
	static MCStatTrak plugin;
	static StatHelper helper;	

	public StatCommands(MCStatTrak plugin, StatHelper helper) {
		this.plugin = plugin;
		this.helper = helper;	
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("stattrak")) {
			//No args
			if (args.length == 0) {
				if (sender instanceof Player) {
					Player p = (Player) sender;
					if (p.hasPermission("stattrak.command")) {
						// Only the held item's type is checked here, against enabled-items.
						// Running the command again on an item that is already tracked rewrites
						// its lore and so resets its count to 0.
						if (helper.isStatItemEnabled(p)){
							helper.setupStatTrak(p.getItemInHand());
							if (plugin.getConfig().getBoolean("name.change-name")) {
								helper.setName(p.getItemInHand());
							}
							p.sendMessage(helper.getPrefix() + "Enabled StatTrak for this item!");
						} else {
							p.sendMessage(helper.getErrorPrefix() + "StatTrak is not enabled for this item.");
						}
					} else {
						p.sendMessage(helper.getErrorPrefix() + "No permission.");
					}
				} else {
					sender.sendMessage(helper.getErrorPrefix() + "Must be a player.");
				}
			}
			//1 args
			if (args.length == 1) {
				//Reload
				if (args[0].equals("reload")) {
					if (sender.hasPermission("stattrak.reload")) {
						plugin.reloadConfig();
						sender.sendMessage(helper.getPrefix() + "Reloaded config.");
					} else {
						sender.sendMessage(helper.getErrorPrefix() + "No permission.");
					}
				} else {
					// The match above is case-sensitive, so "Reload" ends up here as an invalid
					// argument.
					sender.sendMessage(helper.getErrorPrefix() + "Invalid argument.");
				}
			}
			//>1 args
			if (args.length > 1) {
				sender.sendMessage(helper.getErrorPrefix() + "Too many arguments.");
			}	
		} else {
			//Not the command i care about.
			return false;			
		}
		return true;
	}

}
