// Stand-in for the server's API (see README): not the real server.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();
    File getDataFolder();
    ClassLoader getClassLoader();
    boolean isEnabled();
    void onLoad();
    void onEnable();
    void onDisable();
}
