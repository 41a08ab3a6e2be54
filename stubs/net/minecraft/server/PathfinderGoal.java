// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

/** A goal: a() may start, b() may go on, c() starts, d() stops, e() runs a tick. */
public abstract class PathfinderGoal {
    public abstract boolean a();
    public abstract boolean b();
    public abstract void c();
    public abstract void d();
    public abstract void e();
}
