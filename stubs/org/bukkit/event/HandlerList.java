// Stand-in for the server's API (see README): not the real server.
package org.bukkit.event;

/** Marks an event type; the plugin manager keeps the registered executors and matches them by type. */
public class HandlerList {
}
