// Stand-in for the server's API (see README): not the real server.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Set;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {
    String getDisplayName();
    void setDisplayName(String name);
    List<String> getLore();
    void setLore(List<String> lore);
    Set<ItemFlag> getItemFlags();
    void addItemFlags(ItemFlag... flags);
    void removeItemFlags(ItemFlag... flags);
    ItemMeta clone();
}
