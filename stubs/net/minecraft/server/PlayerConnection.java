// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

/** A player's connection; keeps every packet it was sent. */
public class PlayerConnection {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void sendPacket(Packet<?> packet) { sent.add(packet); }
}
