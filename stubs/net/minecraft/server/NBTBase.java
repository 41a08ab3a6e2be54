// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.io.Serializable;

public abstract class NBTBase implements Serializable {
}
