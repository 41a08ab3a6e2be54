// Stand-in for the server's API (see README): not the real server.
package org.bukkit.event.entity;

public final class EntityDamageEvent {
    public enum DamageCause { CONTACT, ENTITY_ATTACK, FALL, VOID }
}
