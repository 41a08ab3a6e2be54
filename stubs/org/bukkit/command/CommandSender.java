// Stand-in for the server's API (see README): not the real server.
package org.bukkit.command;

public interface CommandSender {
    String getName();
    void sendMessage(String message);
    boolean isOp();
    boolean hasPermission(String permission);
}
