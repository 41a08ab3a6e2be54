// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.NBTBase;
import net.minecraft.server.NBTTagCompound;
import net.minecraft.server.NBTTagList;
import net.minecraft.server.NBTTagString;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Converts API items to server items and back; the meta travels in the server item's tag. */
public final class CraftItemStack {
    private CraftItemStack() {}

    /** The server item behind an API item; API items made with new have none. */
    public static net.minecraft.server.ItemStack asNMSMirror(ItemStack item) { return null; }

    public static net.minecraft.server.ItemStack asNMSCopy(ItemStack item) {
        net.minecraft.server.ItemStack nms = new net.minecraft.server.ItemStack(item.getType().name(), item.getAmount(), item.getDurability());
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        NBTTagCompound tag = meta.unhandled.copy();
        if (meta.displayName != null || meta.lore != null) {
            NBTTagCompound display = new NBTTagCompound();
            if (meta.displayName != null) display.setString("Name", meta.displayName);
            if (meta.lore != null) {
                NBTTagList lore = new NBTTagList();
                meta.lore.forEach(line -> lore.add(new NBTTagString(line)));
                display.set("Lore", lore);
            }
            tag.set("display", display);
        }
        if (meta.owner != null) tag.setString("SkullOwner", meta.owner);
        if (meta.url != null) tag.setString("SkullURL", meta.url);
        if (!meta.flags.isEmpty()) tag.setInt("HideFlags", meta.flags.stream().mapToInt(f -> 1 << f.ordinal()).sum());
        // Enchantments are kept as one compound keyed by enchantment name, not as the server's
        // "ench" list of compounds with id and lvl.
        if (!meta.enchantments.isEmpty()) {
            NBTTagCompound ench = new NBTTagCompound();
            meta.enchantments.forEach((e, level) -> ench.setInt(e.name(), level));
            tag.set("ench", ench);
        }
        if (!tag.isEmpty()) nms.setTag(tag);
        return nms;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.ItemStack nms) {
        ItemStack item = new ItemStack(Material.valueOf(nms.getId()), nms.getCount(), nms.getDamage());
        item.setItemMeta(getItemMeta(nms));
        return item;
    }

    public static ItemMeta getItemMeta(net.minecraft.server.ItemStack nms) {
        CraftMetaItem meta = new CraftMetaItem();
        NBTTagCompound tag = nms.getTag() == null ? new NBTTagCompound() : nms.getTag().copy();
        if (tag.hasKey("display")) {
            NBTTagCompound display = tag.getCompound("display");
            if (display.hasKey("Name")) meta.displayName = display.getString("Name");
            if (display.hasKey("Lore")) {
                List<String> lore = new ArrayList<>();
                for (NBTBase line : display.getList("Lore", 8)) lore.add(((NBTTagString) line).getData());
                meta.lore = lore;
            }
        }
        if (tag.hasKey("SkullOwner")) meta.owner = tag.getString("SkullOwner");
        if (tag.hasKey("SkullURL")) meta.url = tag.getString("SkullURL");
        int hidden = tag.getInt("HideFlags");
        for (ItemFlag flag : ItemFlag.values()) if ((hidden & 1 << flag.ordinal()) != 0) meta.flags.add(flag);
        NBTTagCompound ench = tag.getCompound("ench");
        for (String name : ench.getKeys()) meta.enchantments.put(Enchantment.valueOf(name), ench.getInt(name));
        for (String key : List.of("display", "SkullOwner", "SkullURL", "HideFlags", "ench")) tag.remove(key);
        meta.unhandled = tag;
        return meta;
    }
}
