// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.util.Objects;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) { this.data = data; }

    public String getData() { return data; }

    @Override public boolean equals(Object o) { return o instanceof NBTTagString s && Objects.equals(data, s.data); }
    @Override public int hashCode() { return Objects.hashCode(data); }
    @Override public String toString() { return '"' + data + '"'; }
}
