// Stand-in for a Bukkit world, kept in a folder of its name.
package org.bukkit;

import java.io.File;

public class World {

	public enum Environment { NORMAL, NETHER, THE_END }

	private final String name;
	private final long seed;
	private long time;

	World(String name, long seed) {
		this.name = name;
		this.seed = seed;
	}

	public String getName() {
		return name;
	}

	public long getSeed() {
		return seed;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Location getSpawnLocation() {
		return new Location(this);
	}

	public void save() {
		new File(name).mkdirs();
	}
}
