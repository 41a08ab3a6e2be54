// Stand-in for the server's API (see README): not the real server.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
    private final Material type;
    private final byte data;

    public MaterialData(Material type) { this(type, (byte) 0); }
    public MaterialData(Material type, byte data) { this.type = type; this.data = data; }

    public Material getItemType() { return type; }
    public byte getData() { return data; }

    public ItemStack toItemStack(int amount) { return new ItemStack(type, amount, data); }

    @Override
    public boolean equals(Object o) {
        // Unlike Bukkit, which accepts any MaterialData subclass, this also requires the exact
        // same class.
        return o != null && o.getClass() == getClass() && ((MaterialData) o).type == type && ((MaterialData) o).data == data;
    }

    @Override
    public int hashCode() { return type.hashCode() * 31 + data; }
}
