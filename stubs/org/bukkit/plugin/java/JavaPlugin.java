// Stand-in for the server's API (see README): not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import org.bukkit.plugin.Plugin;

/** A plugin loaded from a folder or jar; the plugin manager calls init before onLoad. */
public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private URLClassLoader classLoader;
    private boolean enabled;

    public final void init(String name, File dataFolder, URLClassLoader classLoader) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
    }

    /** Reads a file from this plugin's own folder or jar, or null when it has none. */
    public InputStream getResource(String filename) {
        URL url = classLoader.findResource(filename);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public String getName() { return name; }
    @Override public File getDataFolder() { return dataFolder; }
    @Override public ClassLoader getClassLoader() { return classLoader; }
    @Override public boolean isEnabled() { return enabled; }
    public final void setEnabled(boolean enabled) { this.enabled = enabled; }
    @Override public void onLoad() {}
    @Override public void onEnable() {}
    @Override public void onDisable() {}
}
