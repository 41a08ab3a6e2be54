// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

/** The registry of entity classes: by name, name by class, and type id by class. */
public final class EntityTypes {
    public static final Map<String, Class<? extends Entity>> c = new HashMap<>();
    public static final Map<Class<? extends Entity>, String> d = new HashMap<>();
    public static final Map<Class<? extends Entity>, Integer> f = new HashMap<>();

    private EntityTypes() {}
}
