// Stand-in for the server's API (see README): not the real server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
