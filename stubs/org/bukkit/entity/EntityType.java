// Stand-in for the server's API (see README): not the real server.
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE(54), PIG(90), PLAYER(-1), UNKNOWN(-1);

    private final short typeId;

    EntityType(int typeId) { this.typeId = (short) typeId; }

    public short getTypeId() { return typeId; }
}
