// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.command.ConsoleCommandSender;

/** The console; keeps every message it was sent. */
public class CraftConsoleCommandSender implements ConsoleCommandSender {
    public final List<String> messages = new ArrayList<>();

    @Override public String getName() { return "CONSOLE"; }
    @Override public void sendMessage(String message) { messages.add(message); }
    @Override public boolean isOp() { return true; }
    @Override public boolean hasPermission(String permission) { return true; }
}
