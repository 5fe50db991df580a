package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the server API: tasks that run when their tick comes, 20 ticks a second. The host
 * runs the ticks on its thread.
 */
public class BukkitScheduler {

	static class Task {
		Plugin plugin;
		Runnable run;
		long due;
		long period;
	}

	final List<Task> tasks = new ArrayList<>();
	long tick;
	int ids;

	int add(Plugin plugin, Runnable run, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin;
		t.run = run;
		t.due = tick + Math.max(delay, 1);
		t.period = period;
		tasks.add(t);
		return ++ids;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(period, 1));
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	/**
	 * Runs one tick: every task whose tick has come, in the order they were scheduled.
	 */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.due > tick || !tasks.contains(t)) {
				continue;
			}
			if (t.period > 0) {
				t.due += t.period;
			} else {
				tasks.remove(t);
			}
			try {
				t.run.run();
			} catch (RuntimeException e) {
				Bukkit.getServer().report("A task generated an exception", e);
			}
		}
	}
}
