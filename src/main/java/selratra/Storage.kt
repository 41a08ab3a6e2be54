package selratra

import java.util.UUID
import kotlin.reflect.KClass
import org.bukkit.Location
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import selratra.block.IBlock

/**
 *  The custom [HashMap] for storing the values fast.
 * */
@Suppress("UNCHECKED_CAST")
class Storage : HashMap<String, Any>() {

    /**
     * Recover the value by the key,
     * failing if no value is present.
     *
     * @param key is key
     * @return the stored value
     * */
    fun recover(key: String): Any = this[key]!!

    /**
     * Determines whether the value in key
     * if has, will be been returned.
     *
     * @return Boolean
     */
    fun hasKey(key: String) = containsKey(key)

    /**
     * Determines whether the key is present
     * and its value is of type [T].
     *
     * @return Boolean
     */
    @JvmName("hasKeyOf")
    inline fun <reified T> hasKeyOf(key: String): Boolean =
        if (hasKey(key)) recover(key) is T
        else false

    /**
     * Returns the value of the key cast to [T] without a type check,
     * or null if absent.
     */
    fun <T> getByOrNull(key: String): T? =
        runCatching { get(key) as T? }.getOrNull()

    /**
     * Returns the value of the key, else [def], failing if both are null.
     */
    fun <T> getBy(key: String, def: T? = null): T = getByOrNull<T>(key) ?: def ?: error("Unknown value at key $key")

    /**
     * Returns the value of the key in byte type.
     *
     * @return The byte value.
     */
    fun getByteOrNull(key: String) = getByOrNull<Byte>(key)

    /**
     * Returns the value of the key in byte type.
     *
     * @return The byte value.
     */
    fun getByte(key: String, def: Byte = 0): Byte = getBy(key, def)

    /**
     * Returns the value of the key in short type.
     *
     * @return The short value.
     */
    fun getShortOrNull(key: String) = getByOrNull<Short>(key)

    /**
     * Returns the value of the key in short type.
     *
     * @return The short value.
     */
    fun getShort(key: String, def: Short = 0): Short = getBy(key, def)

    /**
     * Returns the value of the key in int type.
     *
     * @return The int value.
     */
    fun getIntOrNull(key: String) = getByOrNull<Int>(key)

    /**
     * Returns the value of the key in int type.
     *
     * @return The int value.
     */
    fun getInt(key: String, def: Int = 0): Int = getBy(key, def)

    /**
     * Returns the value of the key in long type.
     *
     * @return The long value.
     */
    fun getLongOrNull(key: String) = getByOrNull<Long>(key)

    /**
     * Returns the value of the key in long type.
     *
     * @return The long value.
     */
    fun getLong(key: String, def: Long = 0): Long = getBy(key, def)

    /**
     * Returns the value of the key in float type.
     *
     * @return The float value.
     */
    fun getFloatOrNull(key: String) = getByOrNull<Float>(key)

    /**
     * Returns the value of the key in float type.
     *
     * @return The float value.
     */
    fun getFloat(key: String, def: Float = 0f): Float = getBy(key, def)

    /**
     * Returns the value of the key in double type.
     *
     * @return The double value.
     */
    fun getDoubleOrNull(key: String) = getByOrNull<Double>(key)

    /**
     * Returns the value of the key in double type.
     *
     * @return The double value.
     */
    fun getDouble(key: String, def: Double = 0.0): Double = getBy(key, def)

    /**
     * Returns the value of the key in char type.
     *
     * @return The char value.
     */
    fun getCharOrNull(key: String) = getByOrNull<Char>(key)

    /**
     * Returns the value of the key in char type.
     *
     * @return The char value.
     */
    fun getChar(key: String, def: Char = ' '): Char = getBy(key, def)

    /**
     * Returns the value of the key in boolean type.
     *
     * @return The boolean value.
     */
    fun getBooleanOrNull(key: String) = getByOrNull<Boolean>(key)

    /**
     * Returns the value of the key in boolean type.
     *
     * @return The boolean value.
     */
    fun getBoolean(key: String, def: Boolean = false): Boolean = getBy(key, def)

    /**
     * Returns the value of the key in string type.
     *
     * @return The string value.
     */
    fun getStringOrNull(key: String) = getByOrNull<String>(key)

    /**
     * Returns the value of the key in string type.
     *
     * @return The string value.
     */
    fun getString(key: String, default: String = ""): String = getBy(key, default)

    /**
     * Returns the value of the key in itemStack type.
     *
     * @return The itemStack value.
     */
    fun getItemOrNull(key: String): ItemStack? = getByOrNull(key)

    /**
     * Returns the value of the key in itemStack type.
     *
     * @return The itemstack value.
     */
    fun getItem(key: String, def: ItemStack? = null): ItemStack = getBy(key, def)

    /**
     * Returns the value of the key in slot type.
     *
     * @return The slot value.
     */
    fun getSlotOrNull(key: String): Slot? = getByOrNull(key)

    /**
     * Returns the value of the key in slot type.
     *
     * @return The slot value.
     */
    fun getSlot(key: String, def: Slot? = null): Slot = getBy(key, def)

    /**
     * Returns the value of the key in inventory type.
     *
     * @return The inventory value.
     */
    fun getInventoryOrNull(key: String): Inventory? = getByOrNull(key)

    /**
     * Returns the value of the key in inventory type.
     *
     * @return The inventory value.
     */
    fun getInventory(key: String, def: Inventory? = null): Inventory = getBy(key, def)

    /**
     * Returns the value of the key in uuid type.
     *
     * @return The uuid value.
     */
    fun getUuidOrNull(key: String): UUID? = getByOrNull(key)

    /**
     * Returns the value of the key in uuid type.
     *
     * @return The uuid value.
     */
    fun getUuid(key: String, def: UUID? = null): UUID = getBy(key, def)

    /**
     * Returns the value of the key in enum type.
     *
     * @return The enum value.
     */
    fun <T : Enum<T>> getEnumOrNull(key: String): Enum<T>? = getByOrNull(key)

    /**
     * Returns the value of the key in enum type.
     *
     * @return The enum value.
     */
    fun <T : Enum<T>> getEnum(key: String, def: Enum<T>? = null): Enum<T> = getBy(key, def)

    /**
     * Returns the value of the key in class type.
     *
     * @return The class value.
     */
    fun <T> getClassOrNull(key: String): Class<T>? = getByOrNull(key)

    /**
     * Returns the value of the key in class type.
     *
     * @return The class value.
     */
    inline fun <reified T : Any> getClass(key: String, default: Class<T> = T::class.java): Class<T> = getBy(key, default)

    /**
     * Returns the value of the key in KClass type.
     *
     * @return The KClass value.
     */
    fun <T : Any> getKClassOrNull(key: String): KClass<T>? = getByOrNull(key)

    /**
     * Returns the value of the key in KClass type.
     *
     * @return The KClass value.
     */
    inline fun <reified T : Any> getKClass(key: String, default: KClass<T> = T::class): KClass<T> = getBy(key, default)

    /**
     * Returns the value of the key in entity type.
     *
     * @return The entity value.
     */
    fun getEntityOrNull(key: String): Entity? = getByOrNull(key)

    /**
     * Returns the value of the key in entity type.
     *
     * @return The entity value.
     */
    fun getEntity(key: String, def: Entity? = null): Entity = getBy(key, def)

    /**
     * Returns the value of the key in entity type.
     *
     * @return The entity value.
     */
    @JvmName("getEntityOrNullOf")
    fun <T : Entity> getEntityOrNull(key: String): T? = getByOrNull(key)

    /**
     * Returns the value of the key in entity type.
     *
     * @return The entity value.
     */
    @JvmName("getEntityOf")
    fun <T : Entity> getEntity(key: String, def: T? = null): T = getBy(key, def)

    /**
     * Returns the value of the key in location type.
     *
     * @return The location value.
     */
    fun getLocationOrNull(key: String): Location? = getByOrNull(key)

    /**
     * Returns the value of the key in location type.
     *
     * @return The location value.
     */
    fun getLocation(key: String, def: Location? = null): Location = getBy(key, def)

    /**
     * Returns the value of the key in block type.
     *
     * @return The block value.
     */
    fun getBlockOrNull(key: String): Block? = getByOrNull(key)

    /**
     * Returns the value of the key in block type.
     *
     * @return The block value.
     */
    fun getBlock(key: String, def: Block? = null): Block = getBy(key, def)

    /**
     * Returns the value of the key in custom-block type.
     *
     * @return The custom-block value.
     */
    fun getCustomBlockOrNull(key: String): IBlock? = getByOrNull(key)

    /**
     * Returns the value of the key in custom-block type.
     *
     * @return The custom-block value.
     */
    fun getCustomBlock(key: String, def: IBlock? = null): IBlock = getBy(key, def)

    /**
     * Returns the value of the key in custom-block type.
     *
     * @return The custom-block value.
     */
    @JvmName("getCustomBlockOrNullOf")
    fun <T : IBlock> getCustomBlockOrNull(key: String) = getByOrNull<T>(key)

    /**
     * Returns the value of the key in custom-block type.
     *
     * @return The custom-block value.
     */
    @JvmName("getCustomBlockOf")
    fun <T : IBlock> getCustomBlock(key: String, def: T? = null): T = getBy(key, def)

    /*
     *  FINALS FUNCTIONS OF THE IMPLEMENT THE [HASHMAP].
     */

    /** @suppress */
    override fun remove(key: String) = super.remove(key)
    /** @suppress */
    override fun remove(key: String, value: Any) = super.remove(key, value)
    /** @suppress */
    override fun containsKey(key: String) = super.containsKey(key)
    /** @suppress */
    override operator fun get(key: String) = super.get(key)
    /** @suppress */
    override fun getOrDefault(key: String, defaultValue: Any) = super.getOrDefault(key, defaultValue)
    /** @suppress */
    override val size get() = super.size
    /** @suppress */
    override val values get() = super.values
    /** @suppress */
    override val entries get() = super.entries
    /** @suppress */
    override val keys get() = super.keys

}
