// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> list = new ArrayList<>();

    /**
     * Takes any tag; the server's list refuses a mix of element types.
     */
    public void add(NBTBase tag) { list.add(tag); }
    public NBTBase get(int index) { return list.get(index); }

    @Override public Iterator<NBTBase> iterator() { return list.iterator(); }
    @Override public boolean equals(Object o) { return o instanceof NBTTagList l && list.equals(l.list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return list.toString(); }
}
