// Stand-in for the server's API (see README): not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Asynchronous tasks run on the ticks too: the stand-in has one thread for both. */
public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public void cancel() { Bukkit.getScheduler().cancelTask(taskId); }

    public void runTask(Plugin plugin) { schedule(plugin, 0, -1); }
    public void runTaskAsynchronously(Plugin plugin) { schedule(plugin, 0, -1); }
    public void runTaskLater(Plugin plugin, long delay) { schedule(plugin, delay, -1); }
    public void runTaskLaterAsynchronously(Plugin plugin, long delay) { schedule(plugin, delay, -1); }
    public void runTaskTimer(Plugin plugin, long delay, long period) { schedule(plugin, delay, Math.max(1, period)); }
    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) { schedule(plugin, delay, Math.max(1, period)); }

    private void schedule(Plugin plugin, long delay, long period) {
        if (taskId != -1) throw new IllegalStateException("Already scheduled as " + taskId);
        taskId = Bukkit.getScheduler().schedule(plugin, this, delay, period);
    }
}
