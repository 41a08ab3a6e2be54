// Stand-in for the server's API (see README): not the real server.
package org.bukkit.material;

import org.bukkit.Material;

/** A player head with the texture at the given URL id. */
public class SkullItem extends MaterialData {
    private final String url;

    public SkullItem(String url) { super(Material.PLAYER_SKULL, (byte) 3); this.url = url; }

    public String getURL() { return url; }
}
