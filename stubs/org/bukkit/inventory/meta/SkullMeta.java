// Stand-in for the server's API (see README): not the real server.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    String getOwner();
    void setOwner(String owner);
    String getURL();
    void setURL(String url);
}
