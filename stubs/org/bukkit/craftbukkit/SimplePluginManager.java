// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads plugins from folders or jars with a plugin.yml, and calls events on their executors by priority. */
public class SimplePluginManager implements PluginManager {
    private record Registration(Class<? extends Event> type, Listener listener, EventPriority priority,
                                EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {}

    private final CraftServer server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Registration> registrations = new ArrayList<>();

    public SimplePluginManager(CraftServer server) { this.server = server; }

    @Override
    public synchronized void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority,
                                           EventExecutor executor, Plugin plugin, boolean ignoreCancelled) {
        registrations.add(new Registration(event, listener, priority, executor, plugin, ignoreCancelled));
        registrations.sort(Comparator.comparing(Registration::priority));
    }

    @Override
    public void callEvent(Event event) {
        List<Registration> current;
        synchronized (this) {
            current = List.copyOf(registrations);
        }
        for (Registration r : current) {
            if (!r.type.isInstance(event)) continue;
            if (r.ignoreCancelled && event instanceof Cancellable c && c.isCancelled()) continue;
            // An exception from an executor propagates here and skips the remaining executors; the
            // Bukkit server logs it and goes on. Async events are also not checked against the
            // calling thread here.
            r.executor.execute(r.listener, event);
        }
    }

    @Override public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    @Override public boolean isPluginEnabled(Plugin plugin) { return plugin != null && plugins.contains(plugin) && plugin.isEnabled(); }
    @Override public boolean isPluginEnabled(String name) { return isPluginEnabled(getPlugin(name)); }

    /** Reads the plugin.yml of the folder or jar, makes its main class and calls onLoad. */
    @Override
    @SuppressWarnings("unchecked")
    public Plugin loadPlugin(File file) {
        // Every failure surfaces as an unchecked IllegalArgumentException here, not as Bukkit's
        // checked InvalidPluginException or InvalidDescriptionException, and no dependencies or
        // duplicate names are checked.
        try {
            URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, ClassLoader.getSystemClassLoader());
            URL description = loader.findResource("plugin.yml");
            if (description == null) throw new IllegalArgumentException("No plugin.yml in " + file);
            Map<String, Object> yml;
            try (InputStream in = description.openStream()) {
                yml = new Yaml().load(in);
            }
            String name = (String) yml.get("name");
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader)
                    .getDeclaredConstructor().newInstance();
            plugin.init(name, new File(file.getAbsoluteFile().getParentFile(), name), loader);
            plugins.add(plugin);
            plugin.onLoad();
            return plugin;
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot load plugin " + file, e);
        }
    }

    @Override
    public Plugin[] loadPlugins(File directory) {
        List<Plugin> loaded = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) for (File file : files) {
            // Folders load here as well as jars, in listing order, and one failing plugin aborts
            // the whole call; the Bukkit server logs the failure and loads the rest.
            if (file.isDirectory() || file.getName().endsWith(".jar")) loaded.add(loadPlugin(file));
        }
        return loaded.toArray(new Plugin[0]);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        ((JavaPlugin) plugin).setEnabled(true);
        plugin.onEnable();
    }

    /** Calls onDisable, then drops the plugin's executors and tasks. */
    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        plugin.onDisable();
        ((JavaPlugin) plugin).setEnabled(false);
        synchronized (this) {
            // The plugin's messenger channels and services stay registered here, unlike in the
            // Bukkit server, which removes them on disable.
            registrations.removeIf(r -> r.plugin == plugin);
        }
        server.getScheduler().cancelTasks(plugin);
    }
}
