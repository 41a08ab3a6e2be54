// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import selratra.serializer.tag.impl.CompoundTag;

/** A library tag kept inside a server tag. */
public class NBTTagGroup {
    private final CompoundTag tag;

    public NBTTagGroup(CompoundTag tag) { this.tag = tag; }

    public CompoundTag getTag() { return tag; }
}
