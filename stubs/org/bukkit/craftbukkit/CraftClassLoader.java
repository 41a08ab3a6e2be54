// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.net.URL;
import java.net.URLClassLoader;

/** The system class loader the server's Java had: a URLClassLoader that libraries can be added to. */
public class CraftClassLoader extends URLClassLoader {
    static {
        registerAsParallelCapable();
    }

    public CraftClassLoader(ClassLoader parent) { super(new URL[0], parent); }
}
