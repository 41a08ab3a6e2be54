// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

/** An entity with goals. */
public class EntityInsentient extends Entity {
    public EntityInsentient(World world) { super(world); }
}
