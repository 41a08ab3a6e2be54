// Stand-in for the server's API (see README): not the real server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    int schedule(Plugin owner, Runnable task, long delay, long period);
    void cancelTask(int taskId);
}
