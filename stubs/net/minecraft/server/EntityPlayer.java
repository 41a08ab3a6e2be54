// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends Entity {
    public final PlayerConnection playerConnection = new PlayerConnection();
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) { super(world); this.profile = profile; }

    public GameProfile getProfile() { return profile; }
}
