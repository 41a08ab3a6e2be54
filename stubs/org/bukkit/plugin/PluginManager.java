// Stand-in for the server's API (see README): not the real server.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public interface PluginManager {
    void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor,
                       Plugin plugin, boolean ignoreCancelled);
    void callEvent(Event event);
    Plugin[] getPlugins();
    Plugin getPlugin(String name);
    boolean isPluginEnabled(Plugin plugin);
    boolean isPluginEnabled(String name);
    /**
     * Unlike Bukkit's, this loadPlugin declares no checked exceptions for invalid plugins or
     * dependencies.
     */
    Plugin loadPlugin(File file);
    Plugin[] loadPlugins(File directory);
    void enablePlugin(Plugin plugin);
    void disablePlugin(Plugin plugin);
}
