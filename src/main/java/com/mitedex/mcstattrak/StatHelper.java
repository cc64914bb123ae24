/*
 * Keeps a kill counter in item lore, built from the config's "lore" template. setupStatTrak writes
 * the template with the counter at 0, isStatEnabled checks that the item still has a digit where
 * the template puts it, and replaceLore increments that number. All three use the index of the
 * first template line containing %kills% as the line to read in the item's lore, so reordering the
 * template after items are set up breaks the lookup.
 */
package com.mitedex.mcstattrak;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StatHelper {
	
	static MCStatTrak plugin;
	
	public StatHelper(MCStatTrak plugin) {
		this.plugin = plugin;
	}
	
	public void setName(ItemStack is) {
		ItemMeta meta = is.getItemMeta();
		// Example: display-name "&6%item%" on a DIAMOND_SWORD becomes "§6Diamond Sword".
		String name = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("name.display-name"));
		String itemname = is.getType().toString().toLowerCase();
		itemname = itemname.replaceAll("_", " ");
		itemname = WordUtils.capitalizeFully(itemname);
		name = name.replaceAll("%item%", itemname);
		meta.setDisplayName(name);
		is.setItemMeta(meta);
	}
	
	public static boolean isNumeric(String str)  
	{  
	  try  
	  {  
	    // Accepts whatever Integer.parseInt accepts, including a leading sign, and rejects an
	    // empty string or a value outside int range.
	    Integer.parseInt(str);  
	  }  
	  catch(NumberFormatException nfe)  
	  {  
	    return false;  
	  }  
	  return true;  
	}
	
	public  void replaceLore(ItemStack is) {
		//String list and meta
		ItemMeta meta = is.getItemMeta();
		List<String> lorelist = meta.getLore();
		
		//Translate config lore
		List<String> translatedList = translateLore(plugin.getConfig().getStringList("lore"));
		for(String s: translatedList) {
			if (s.contains("%kills%")){
				//Get string id and replace with 0
				int index = translatedList.indexOf(s);
				// Assumes the item's lore reaches this index; StatListener calls isStatEnabled
				// first, and that method checks the size.
				s = s.replaceAll("%kills%", "0");
				translatedList.set(index, s);
				
				//Only the first kill line is updated: bump the first number found in it
				if (lorelist.get(index)!= null) {
					// Example: the item line "§7Kills: §f12" splits into "§7Kills:" and "§f12".
					// The second word strips to "12", becomes 13 and keeps its last color "§f",
					// giving "§7Kills: §f13".
					String[] words = lorelist.get(index).split(" ");
					for (int i=0; i<words.length;i=i+1) {
						if (isNumeric(ChatColor.stripColor(words[i]))) {
							int kills = Integer.valueOf(ChatColor.stripColor(words[i]));
							kills = kills + 1;
							words[i] = ChatColor.getLastColors(words[i]) + String.valueOf(kills);
							lorelist.set(index, StringUtils.join(words, ' '));
							meta.setLore(lorelist);
							is.setItemMeta(meta);
							return;
						}
					}
					return;
				} else {
					return;
				}
			}
		}
			
		
	}
	
	public boolean isStatItemEnabled(Player p) {
		for (String s: plugin.getConfig().getStringList("enabled-items")){
			String enabledType = s.toUpperCase();
			// An empty hand returns false on the first entry. Otherwise an entry matches when it
			// is a substring of the type name, so "sword" enables IRON_SWORD and DIAMOND_SWORD.
			if (p.getItemInHand().getType() != null && p.getItemInHand().getType() != Material.AIR) {
				String heldType = p.getItemInHand().getType().toString().toUpperCase();
				if (heldType.contains(enabledType)) {
					return true;
				}
			} else {
				return false;
			}
		}
		return false;
	}
	
	public boolean isStatEnabled(Player p) {
		//Check item for lore
		if (p.getItemInHand().hasItemMeta() && p.getItemInHand() != null && p.getItemInHand().getType() != Material.AIR){
			ItemMeta meta = p.getItemInHand().getItemMeta();
			List<String> lorelist = meta.getLore();
			List<String> translatedLore = translateLore(plugin.getConfig().getStringList("lore"));
			for(String s: translatedLore) {
				if (s.contains("%kills%")){
					//Get string index and replace with 0
					int index = translatedLore.indexOf(s);
					s = s.replaceAll("%kills%", "0");
					translatedLore.set(index, s);
					//find last 0
					int position = s.lastIndexOf("0");
					
					if (lorelist != null && index < lorelist.size() && lorelist.get(index)!= null) {
						if (position < lorelist.get(index).length() && isNumeric(String.valueOf(lorelist.get(index).charAt(position)))){							
							return true;
						}
					}
					// Only the first kill line is examined; if the item's lore is too short or has
					// no digit there, the item counts as not tracked.
					return false;
				}		
			}			
		} else { return false; }	
		return false;
	}
	
	public List<String> translateLore(List<String> lorelist){
		
        // set replaces an element without changing the list's size, so the for-each loop is not
        // disturbed. The list passed in is changed in place and then returned.
        for (String loreline : lorelist) {
                //Translate the lore line and set it back to the original place.
                String translated = ChatColor.translateAlternateColorCodes('&', loreline);

                int place = lorelist.indexOf(loreline);
                lorelist.set(place, translated);
        }
        return lorelist;
		
	}
	
	public void setupStatTrak(ItemStack is) {
		//Get a copy of the item meta so we can edit it.
		ItemMeta meta = is.getItemMeta();
		
		//Translate config lore
		List<String> newLore = translateLore(plugin.getConfig().getStringList("lore"));
		// Every line that holds %kills% gets 0, and the item's previous lore is replaced entirely.
		for(String s: newLore) {
			if (s.contains("%kills%")){
				//Get string id and replace with 0
				int index = newLore.indexOf(s);
				s = s.replaceAll("%kills%", "0");
				newLore.set(index, s);
			}
		}	
		
		//set meta
		meta.setLore(newLore);
		is.setItemMeta(meta);	
	}
	
	public String getPrefix() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " §a";
	}
	
	public String getErrorPrefix() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + " §c";
	}
	
	public String createFriendlyName(ItemStack is) {
		// Example: IRON_SWORD becomes "Iron Sword", because capitalizeFully lowercases every
		// letter except the first of each word.
		String originalName = is.getType().toString();
		String noUnderscore = originalName.replaceAll("_", " ");
		String capitalized = WordUtils.capitalizeFully(noUnderscore);
		return capitalized;
	}
	
}
