package selratra.nbt

import net.minecraft.server.NBTTagCompound

/**
 * Tags which are inherited from this one can be loaded to entities, items,
 * and blocks.
 */
abstract class AbstractTag : NBTTagCompound() {
    
    /**
     * Inject modified data to entity using this nbt tag.
     */
    abstract fun inject()
}
