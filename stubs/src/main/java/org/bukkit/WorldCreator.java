// Stand-in for Bukkit's WorldCreator; the seed is random unless one is set.
package org.bukkit;

import java.util.Random;

public class WorldCreator {

	final String name;
	World.Environment environment;
	long seed = new Random().nextLong();

	public WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public WorldCreator environment(World.Environment environment) {
		this.environment = environment;
		return this;
	}

	public WorldCreator seed(long seed) {
		this.seed = seed;
		return this;
	}
}
