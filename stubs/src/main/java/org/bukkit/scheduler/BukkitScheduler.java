/* Stand-in for the Spigot 1.21.4 server's org.bukkit.scheduler.BukkitScheduler: tasks queued with their delay in ticks. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private record Task(long dueTick, Runnable runnable) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return scheduleSyncDelayedTask(plugin, task, 0L);
    }

    /**
     * A delay of 0 runs the task on the next tick, as 1 does.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + Math.max(1L, delay), task));
        // Ids can repeat once tasks have run; Spigot gives each task its own id.
        return tasks.size();
    }

    /**
     * Stand-in: advances one tick and runs the tasks due by then; tells whether tasks are still queued.
     */
    public boolean tick() {
        currentTick++;
        List<Task> due = tasks.stream().filter(task -> task.dueTick() <= currentTick).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.runnable().run());
        return !tasks.isEmpty();
    }
}
