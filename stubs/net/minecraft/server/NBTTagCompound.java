// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import selratra.serializer.tag.impl.CompoundTag;

/** Named values; a missing key reads as zero, "", false or an empty tag. */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void set(String key, NBTBase value) { map.put(key, value); }
    public void setString(String key, String value) { map.put(key, value); }
    public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
    public void setByte(String key, byte value) { map.put(key, value); }
    public byte getByte(String key) { return map.get(key) instanceof Byte b ? b : 0; }
    public void setShort(String key, short value) { map.put(key, value); }
    public short getShort(String key) { return map.get(key) instanceof Short s ? s : 0; }
    public void setInt(String key, int value) { map.put(key, value); }
    /**
     * A value set with setByte or setShort reads as 0 here; the server's compound turns any stored
     * number into an int.
     */
    public int getInt(String key) { return map.get(key) instanceof Integer i ? i : 0; }
    public void setBoolean(String key, boolean value) { setByte(key, (byte) (value ? 1 : 0)); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public NBTTagCompound getCompound(String key) { return map.get(key) instanceof NBTTagCompound c ? c : new NBTTagCompound(); }
    public boolean hasKey(String key) { return map.containsKey(key); }
    public boolean isEmpty() { return map.isEmpty(); }
    public void remove(String key) { map.remove(key); }
    public Set<String> getKeys() { return map.keySet(); }

    /** The list under the key when its elements are of the given type (8 text, 10 compounds), else an empty one. */
    public NBTTagList getList(String key, int type) {
        if (!(map.get(key) instanceof NBTTagList list)) return new NBTTagList();
        Class<?> element = type == 8 ? NBTTagString.class : type == 10 ? NBTTagCompound.class : NBTBase.class;
        for (NBTBase tag : list) if (!element.isInstance(tag)) return new NBTTagList();
        return list;
    }

    public void setTagGroup(String key, CompoundTag tag) { map.put(key, tag); }
    public NBTTagGroup getTagGroup(String key) { return new NBTTagGroup(map.get(key) instanceof CompoundTag t ? t : new CompoundTag()); }

    /** Copies every value of the other tag into this one. */
    public void a(NBTTagCompound other) { map.putAll(other.copy().map); }

    public NBTTagCompound copy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(this);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (NBTTagCompound) in.readObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public boolean equals(Object o) { return o instanceof NBTTagCompound c && map.equals(c.map); }
    @Override public int hashCode() { return map.hashCode(); }
    @Override public String toString() { return map.toString(); }
}
