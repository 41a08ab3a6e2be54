// Stand-in for the server's API (see README): not the real server.
package net.minecraft.server;

/** A server item: its id, count, damage and tag (null until one is set). */
public class ItemStack {
    private final String id;
    private final int count;
    private final short damage;
    private NBTTagCompound tag;

    public ItemStack(String id, int count, short damage) { this.id = id; this.count = count; this.damage = damage; }

    public static ItemStack createStack(NBTTagCompound compound) {
        ItemStack item = new ItemStack(compound.getString("id"), compound.getByte("Count"), compound.getShort("Damage"));
        if (compound.hasKey("tag")) item.tag = compound.getCompound("tag").copy();
        return item;
    }

    public NBTTagCompound save(NBTTagCompound compound) {
        compound.setString("id", id);
        compound.setByte("Count", (byte) count);
        compound.setShort("Damage", damage);
        if (tag != null) compound.set("tag", tag.copy());
        return compound;
    }

    public String getId() { return id; }
    public int getCount() { return count; }
    public short getDamage() { return damage; }
    public NBTTagCompound getTag() { return tag; }
    public void setTag(NBTTagCompound tag) { this.tag = tag; }
}
