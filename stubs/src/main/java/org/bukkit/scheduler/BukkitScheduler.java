// Stand-in for Bukkit's scheduler; tick(n) lets n ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long now;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// Delay 0 never runs here; Bukkit runs it next tick.
		tasks.computeIfAbsent(now + delay, tick -> new ArrayList<>()).add(task);
	}

	public void tick(long ticks) {
		for (; ticks > 0; ticks--) {
			List<Runnable> due = tasks.remove(++now);
			if (due != null) {
				due.forEach(Runnable::run);
			}
		}
	}
}
