// Stand-in for the server's API (see README): not the real server.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();
    void setArmorContents(ItemStack[] items);
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
}
