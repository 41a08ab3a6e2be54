// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/** Runs each task on the first tick at least its delay (and at least one tick) away, timers every period. */
public class CraftScheduler implements BukkitScheduler {
    private static final class ScheduledTask {
        final int id;
        final Plugin owner;
        final Runnable task;
        final long period;
        long next;
        boolean cancelled;

        ScheduledTask(int id, Plugin owner, Runnable task, long next, long period) {
            this.id = id; this.owner = owner; this.task = task; this.next = next; this.period = period;
        }
    }

    private final List<ScheduledTask> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    @Override
    public synchronized int schedule(Plugin owner, Runnable task, long delay, long period) {
        ScheduledTask scheduled = new ScheduledTask(nextId++, owner, task, currentTick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled.id;
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        tasks.stream().filter(t -> t.id == taskId).forEach(t -> t.cancelled = true);
    }

    public synchronized void cancelTasks(Plugin owner) {
        tasks.stream().filter(t -> t.owner == owner).forEach(t -> t.cancelled = true);
    }

    void mainThreadHeartbeat(long tick) {
        currentTick = tick;
        List<ScheduledTask> due;
        synchronized (this) {
            due = tasks.stream().filter(t -> !t.cancelled && t.next <= tick).toList();
        }
        for (ScheduledTask t : due) {
            if (t.cancelled) continue;
            // Unlike CraftBukkit, which catches and logs an exception a task throws, this stub
            // lets it escape the heartbeat, so the tasks due after it do not run that tick.
            t.task.run();
            if (t.period > 0) t.next = tick + t.period;
            else t.cancelled = true;
        }
        synchronized (this) {
            tasks.removeIf(t -> t.cancelled);
        }
    }
}
