// Stand-in for a Bukkit player, who joins in the lobby world "world".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final boolean op;
	private final List<String> items = new ArrayList<>();
	private float saturation;
	public Location location = Bukkit.getWorld("world").getSpawnLocation();
	public double health = 20;
	public int foodLevel = 20;

	public Player(boolean op) {
		this.op = op;
		Bukkit.getServer().getOnlinePlayers().add(this);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setHealth(double health) {
		// No range check here; Bukkit throws IllegalArgumentException for health below 0 or above
		// the maximum.
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public List<String> getInventory() {
		return items;
	}
}
