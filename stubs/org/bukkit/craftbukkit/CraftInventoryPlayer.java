// Stand-in for the server's API (see README): not the real server.
package org.bukkit.craftbukkit;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public CraftInventoryPlayer() { super(null, 36, "container.inventory"); }

    @Override public ItemStack[] getArmorContents() { return armor.clone(); }
    @Override public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items.clone(); }
    @Override public int getHeldItemSlot() { return heldItemSlot; }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        // Only stores the slot; CraftBukkit also tells the player's client.
        heldItemSlot = slot;
    }
}
