// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.server.NBTTagCompound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;

/** The meta of any item (heads included): name, lore, flags, enchantments, head owner and the item's other tags. */
public class CraftMetaItem implements SkullMeta {
    /**
     * Every item gets this one meta class, so any item's meta casts to SkullMeta; Bukkit gives
     * heads their own meta class and other items a meta that is not SkullMeta.
     */
    String displayName;
    List<String> lore;
    String owner;
    String url;
    EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    public Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    NBTTagCompound unhandled = new NBTTagCompound();

    @Override public String getDisplayName() { return displayName; }
    @Override public void setDisplayName(String name) { displayName = name; }
    @Override public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    @Override public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    @Override public Set<ItemFlag> getItemFlags() { return EnumSet.copyOf(flags); }
    @Override public void addItemFlags(ItemFlag... added) { flags.addAll(List.of(added)); }
    @Override public void removeItemFlags(ItemFlag... removed) { flags.removeAll(List.of(removed)); }
    @Override public String getOwner() { return owner; }
    @Override public void setOwner(String owner) { this.owner = owner; }
    @Override public String getURL() { return url; }
    @Override public void setURL(String url) { this.url = url; }

    @Override
    public CraftMetaItem clone() {
        CraftMetaItem copy = new CraftMetaItem();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.owner = owner;
        copy.url = url;
        copy.flags = EnumSet.copyOf(flags);
        copy.enchantments = new LinkedHashMap<>(enchantments);
        copy.unhandled = unhandled.copy();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftMetaItem m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && Objects.equals(owner, m.owner) && Objects.equals(url, m.url) && flags.equals(m.flags)
                && enchantments.equals(m.enchantments) && unhandled.equals(m.unhandled);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore, owner, url, flags, enchantments); }

    @Override
    public String toString() { return "Meta{name=" + displayName + ", lore=" + lore + ", tag=" + unhandled + "}"; }
}
