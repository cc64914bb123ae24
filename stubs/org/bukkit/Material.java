// Stand-in for Bukkit's Material: the item types that the config, the example and the tests name.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD, STICK
}
