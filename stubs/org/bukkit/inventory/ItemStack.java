// Stand-in for the server's API (see README): not the real server.
package org.bukkit.inventory;

import java.util.Map;
import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.craftbukkit.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private MaterialData data;
    private CraftMetaItem meta = new CraftMetaItem();

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type; this.amount = amount; this.durability = durability;
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    public MaterialData getData() { return data != null ? data : new MaterialData(type, (byte) durability); }
    public void setData(MaterialData data) { this.data = data; }

    /** A copy: edits reach the item only through setItemMeta. */
    public ItemMeta getItemMeta() { return meta.clone(); }
    /**
     * Always returns true here, while Bukkit returns false when the meta does not suit the item.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? new CraftMetaItem() : (CraftMetaItem) meta.clone();
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() { return Map.copyOf(meta.enchantments); }
    public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) { meta.enchantments.putAll(enchantments); }

    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && durability == other.durability && meta.equals(other.meta);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.data = data;
        copy.meta = meta.clone();
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof ItemStack i && amount == i.amount && isSimilar(i); }

    @Override
    public int hashCode() { return Objects.hash(type, amount, durability, meta); }

    @Override
    public String toString() { return "ItemStack{" + type + " x " + amount + ", " + meta + "}"; }
}
