// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** Slots of items; addItem tops up similar stacks to 64, then fills empty slots. */
public class CraftInventory implements Inventory {
    private final ItemStack[] items;
    private final String title;
    private final InventoryHolder holder;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder; this.items = new ItemStack[size]; this.title = title;
    }

    @Override public int getSize() { return items.length; }
    @Override public String getTitle() { return title; }
    @Override public ItemStack getItem(int slot) { return items[slot]; }
    @Override public void setItem(int slot, ItemStack item) { items[slot] = item; }
    @Override public void clear() { Arrays.fill(items, null); }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < added.length; i++) {
            int amount = added[i].getAmount();
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (items[slot] == null || !items[slot].isSimilar(added[i])) continue;
                // Every stack is capped at 64; CraftBukkit caps at the item's own max stack size,
                // so two similar swords share a slot here but not there.
                int moved = Math.min(amount, 64 - items[slot].getAmount());
                items[slot].setAmount(items[slot].getAmount() + moved);
                amount -= moved;
            }
            for (int slot = 0; slot < items.length && amount > 0; slot++) {
                if (items[slot] != null) continue;
                items[slot] = added[i].clone();
                items[slot].setAmount(Math.min(amount, 64));
                amount -= items[slot].getAmount();
            }
            if (amount > 0) {
                ItemStack rest = added[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }
}
