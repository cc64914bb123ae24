// Stand-in for Bukkit's LivingEntity: a mob or a player, and the player that killed it.
package org.bukkit.entity;

public class LivingEntity {

	private Player killer;

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
