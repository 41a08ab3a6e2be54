package selratra.nbt

import net.minecraft.server.NBTTagCompound
import org.bukkit.craftbukkit.entity.CraftEntity
import org.bukkit.entity.Entity

/**
 * A helping class to modify attributes of entity, which does not have
 * any API to it.
 */
class EntityTag(val model: Entity) : AbstractTag() {

    init {
        //  Copying current data of entity into this tag.
        val tag = NBTTagCompound()
        (model as CraftEntity).handle.e(tag)
        a(tag)
    }

    var isSilent: Boolean
        inline get() = getBoolean("Silent")
        inline set(value) = setBoolean("Silent", value)

    var isPersistent: Boolean
        inline get() = getBoolean("PersistenceRequired")
        inline set(value) = setBoolean("PersistenceRequired", value)

    var isInvulnerable: Boolean
        inline get() = getBoolean("Invulnerable")
        inline set(value) = setBoolean("Invulnerable", value)

    var hasAI: Boolean
        inline get() = !getBoolean("NoAI")
        inline set(value) = setBoolean("NoAI", !value)

    override fun inject() {
        (model as CraftEntity).handle.f(this)
    }
}
