/*
 * Extension functions and builders for Bukkit item stacks. They read and write display name, lore,
 * flags, skull owner or texture, and raw NBT data. Functions named change, set or applied through
 * `apply` edit the receiver and return it, so calls can be chained. The copy and processCopy
 * variants clone the receiver first and edit only the clone. Every NBT write goes through
 * `handler`, sets the tag on the server-side stack, and then rebuilds `itemMeta` from that stack
 * so the Bukkit item picks up the change.
 */
package selratra.extensions

import net.minecraft.server.NBTTagCompound
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack as BukkitItemStack
import org.bukkit.inventory.meta.ItemMeta
import org.bukkit.inventory.meta.SkullMeta
import org.bukkit.material.MaterialData
import org.bukkit.material.SkullItem
import selratra.Materials
import selratra.block.IBlock
import selratra.setMaterial
import selratra.toItem
import selratra.extensions.collections.process
import selratra.extensions.strings.process
import selratra.nbt.getClass
import selratra.nbt.setClass
import selratra.placeholder.Placeholder
import selratra.placeholder.process
import selratra.serializer.tag.impl.CompoundTag

/**
 * Tries a mirror of the stack first and falls back to a copy when that is null. With a copy, tag
 * edits reach this stack only through the `itemMeta` reassignment that each tag writer below
 * performs.
 */
val BukkitItemStack.handler get() = CraftItemStack.asNMSMirror(this) ?: CraftItemStack.asNMSCopy(this)

inline fun BukkitItemStack.copy(block: BukkitItemStack.() -> Unit) = clone().apply(block)

fun BukkitItemStack.changeToMaterial(material: Materials) = apply { setMaterial(material) }

/**
 * The material must change before the cast, because only skull items carry SkullMeta; otherwise
 * the cast throws. The meta is written back because the `itemMeta` getter hands out a copy.
 */
fun BukkitItemStack.changeToHead(url: String) = apply {
    setMaterial(Materials.PLAYER_SKULL)
    this.data = SkullItem(url)
    val meta = this.itemMeta as SkullMeta
    meta.setURL(url)
    this.itemMeta = meta
}

fun BukkitItemStack.changeToHeadOwner(name: String) = apply {
    setMaterial(Materials.PLAYER_SKULL)
    val meta = this.itemMeta as SkullMeta
    meta.owner = name
    this.itemMeta = meta
}

fun BukkitItemStack.changeToHeadOwner(player: OfflinePlayer) = apply {
    setMaterial(Materials.PLAYER_SKULL)
    val meta = this.itemMeta as SkullMeta
    meta.owner = player.name
    this.itemMeta = meta
}

fun BukkitItemStack.copyToMaterial(material: Materials) = clone().apply { setMaterial(material) }

/**
 * Same steps as changeToHead, but they run on a clone, so the receiver keeps its material and
 * meta.
 */
fun BukkitItemStack.copyToHead(url: String) = clone().apply {
    setMaterial(Materials.PLAYER_SKULL)
    data = SkullItem(url)
    val meta = itemMeta as SkullMeta
    meta.setURL(url)
    itemMeta = meta
}

fun BukkitItemStack.copyToHeadOwner(name: String) = clone().apply {
    setMaterial(Materials.PLAYER_SKULL)
    val meta = itemMeta as SkullMeta
    meta.owner = name
    itemMeta = meta
}

fun BukkitItemStack.copyToHeadOwner(player: OfflinePlayer) = clone().apply {
    setMaterial(Materials.PLAYER_SKULL)
    val meta = itemMeta as SkullMeta
    meta.owner = player.name
    itemMeta = meta
}

/**
 * The edited meta only takes effect through the final assignment; mutating `itemMeta` directly
 * without reassigning is lost.
 */
inline fun BukkitItemStack.applyMeta(transform: ItemMeta.() -> Unit) = apply {
    val meta = itemMeta
    transform(meta)
    itemMeta = meta
}

/**
 * T must match the item's actual meta type, or the cast throws ClassCastException before the
 * transform runs.
 */
inline fun <reified T : ItemMeta> BukkitItemStack.applyMetaTo(transform: T.() -> Unit) = apply {
    val meta = itemMeta as T
    transform(meta)
    itemMeta = meta
}

/**
 * When no display name is set, this returns the material enum name, such as "DIAMOND_SWORD". The
 * process functions then write that fallback back as a real display name.
 */
var BukkitItemStack.name
    get() = itemMeta.displayName ?: type.name
    set(value) {
        val meta = itemMeta
        meta.displayName = value
        itemMeta = meta
    }

fun BukkitItemStack.name(name: String) = apply { this.name = name }

/**
 * An absent lore reads as an empty list, so callers never see null.
 */
var BukkitItemStack.lore: List<String>
    get() = itemMeta.lore ?: mutableListOf()
    set(value) {
        val meta = itemMeta
        meta.lore = value
        itemMeta = meta
    }

fun BukkitItemStack.lore(lines: Iterable<String>) = apply {
    val meta = itemMeta
    meta.lore = lines.toList()
    itemMeta = meta
}

fun BukkitItemStack.lore(vararg lines: String) = apply {
    this.lore = lines.toList()
}

/**
 * Splits on line breaks, so "Line one\nLine two" becomes two lore lines.
 */
fun BukkitItemStack.lore(lines: String) = apply {
    this.lore = lines.lines()
}

/**
 * The setter replaces the whole flag set: it removes every current flag before adding the new
 * ones.
 */
var BukkitItemStack.flags: Set<ItemFlag>
    get() = itemMeta.itemFlags ?: mutableSetOf()
    set(value) {
        val meta = itemMeta
        meta.removeItemFlags(*meta.itemFlags.toTypedArray())
        meta.addItemFlags(*value.toTypedArray())
        itemMeta = meta
    }

/**
 * Unlike the `flags` setter, this adds flags and keeps the existing ones.
 */
fun BukkitItemStack.flags(vararg flags: ItemFlag) = apply {
    val meta = itemMeta
    meta.addItemFlags(*flags)
    itemMeta = meta
}

/**
 * Unsafe enchanting skips the level and item-type checks. If the same enchantment appears twice,
 * toMap keeps the last pair.
 */
fun BukkitItemStack.enchantments(vararg enchantments: Pair<Enchantment, Int>) = apply { addUnsafeEnchantments(enchantments.toMap()) }

fun BukkitItemStack.amount(amount: Int) = apply { this.amount = amount }

/**
 * Values outside the short range wrap around; for example, 40000 becomes -25536.
 */
fun BukkitItemStack.durability(durability: Int) = apply { this.durability = durability.toShort() }

fun BukkitItemStack.data(materialData: MaterialData) = apply { data = materialData }

/**
 * The number is narrowed to a byte, so 300 is stored as 44.
 */
fun BukkitItemStack.data(type: Material, data: Number) = apply {
    this.data = MaterialData(type, data.toByte())
}

fun BukkitItemStack.type(type: Material) = apply { this.type = type }

fun BukkitItemStack.asMinecraftItem() = CraftItemStack.asNMSCopy(this)

fun BukkitItemStack.similar(other: BukkitItemStack?) = isSimilar(other)

/**
 * Stores the IBlock class under "BlockClass" in the item's NBT. The tag is written back and the
 * meta refreshed so the Bukkit stack keeps the marker.
 */
inline fun <reified T : IBlock> BukkitItemStack.setCustomBlockPart() = apply {
    val nms = handler
    val tag = nms.tag ?: NBTTagCompound()
    tag.setClass("BlockClass", T::class.java)
    nms.tag = tag
    itemMeta = CraftItemStack.getItemMeta(nms)
}

/**
 * Checks only that the key exists, not that it names a loadable class.
 */
val BukkitItemStack.isCustomBlockPart get() = tag.hasKey("BlockClass")

/**
 * Any failure while reading or casting the stored class yields null rather than an exception.
 */
val BukkitItemStack.customBlockPart: Class<IBlock>? get() = try { tag.getClass("BlockClass") as Class<IBlock> } catch (ex: Exception) { null }

/**
 * Creates a fresh compound when the item has no tag yet. Once the block has run, it sets the tag
 * and rebuilds the meta, so edits made in the block persist.
 */
inline fun BukkitItemStack.applyTag(block: NBTTagCompound.() -> Unit) = apply {
    val nms = handler
    val tag = nms.tag ?: NBTTagCompound()
    block(tag)
    nms.tag = tag
    itemMeta = CraftItemStack.getItemMeta(nms)
}

/**
 * When the item has no tag, the getter returns a new, detached compound, and changes to it are not
 * saved. Use applyTag or this setter to persist edits.
 */
var BukkitItemStack.tag
    get() = handler.tag ?: NBTTagCompound()
    set(value) {
        val nms = handler
        nms.tag = value
        itemMeta = CraftItemStack.getItemMeta(nms)
    }

/**
 * The "Storage" group is read out, edited by the block, and put back into the tag before the tag
 * is reattached. Skipping setTagGroup would lose the block's edits.
 */
inline fun BukkitItemStack.applyStorage(block: CompoundTag.() -> Unit) = apply {
    val nms = handler
    val tag = nms.tag ?: NBTTagCompound()
    val storage = tag.getTagGroup("Storage").tag
    block(storage)

    tag.setTagGroup("Storage", storage)
    nms.tag = tag

    itemMeta = CraftItemStack.getItemMeta(nms)
}

/**
 * Reads through the `tag` getter, so an item without a tag yields storage from an empty compound.
 * The setter replaces the whole "Storage" group.
 */
var BukkitItemStack.storage
    get() = tag.getTagGroup("Storage").tag
    set(value) {
        val nms = handler
        val tag = nms.tag ?: NBTTagCompound()
        tag.setTagGroup("Storage", value)
        nms.tag = tag
        itemMeta = CraftItemStack.getItemMeta(nms)
    }

/**
 * Reads and writes the "Unbreakable" boolean in the item's NBT directly, not through ItemMeta.
 */
var BukkitItemStack.isUnbreakable
    get() = tag.getBoolean("Unbreakable")
    set(value) {
        val nms = handler
        val tag = nms.tag ?: NBTTagCompound()
        tag.setBoolean("Unbreakable", value)
        nms.tag = tag
        itemMeta = CraftItemStack.getItemMeta(nms)
    }

/**
 * Name and lore come from `model`, and the results are written into the receiver. The receiver's
 * own name and lore are replaced, not used as input.
 */
fun <T> BukkitItemStack.process(model: BukkitItemStack, placeholder: Placeholder<T>, value: T) = apply {
    this.name = placeholder.process(model.name, value)
    lore(placeholder.process(model.lore, value))
}

fun BukkitItemStack.process(model: BukkitItemStack, value: Pair<String, Any>) = apply {
    this.name = model.name.process(value)
    lore(model.lore.process(value))
}

fun BukkitItemStack.process(model: BukkitItemStack, vararg value: Pair<String, Any>) = apply {
    this.name = model.name.process(*value)
    lore(model.lore.process(*value))
}

fun BukkitItemStack.process(model: BukkitItemStack, value: Map<String, Any>) = apply {
    this.name = model.name.process(value)
    lore(model.lore.process(value))
}

/**
 * Rewrites the receiver's own name and lore in place, so a second call sees already substituted
 * text.
 */
fun <T> BukkitItemStack.process(placeholder: Placeholder<T>, value: T) = apply {
    this.name = placeholder.process(this.name, value)
    lore(placeholder.process(lore, value))
}

fun BukkitItemStack.process(value: Pair<String, Any>) = apply {
    this.name = name.process(value)
    lore(lore.process(value))
}

fun BukkitItemStack.process(vararg values: Pair<String, Any>) = apply {
    this.name = name.process(*values)
    lore(lore.process(*values))
}

fun BukkitItemStack.process(values: Map<String, Any>) = apply {
    this.name = name.process(values)
    lore(lore.process(values))
}

/**
 * Processes a copy of the current item
 * @param model The model of the item
 * @param placeholder The placeholders of the model
 * @param value The value of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun <T> BukkitItemStack.processCopy(model: BukkitItemStack, placeholder: Placeholder<T>, value: T) = clone().apply {
    this.name = placeholder.process(model.name, value)
    lore(placeholder.process(model.lore, value))
}

/**
 * Processes a copy of the current item
 * @param model The model of the item
 * @param value The value of the placeholder
 * @receiver The current item
 * @return The transformed item
 */
fun BukkitItemStack.processCopy(model: BukkitItemStack, value: Pair<String, Any>) = clone().apply {
    this.name = model.name.process(value)
    lore(model.lore.process(value))
}

/**
 * Processes a copy of the current item
 * @param model The model of the item
 * @param value The values of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun BukkitItemStack.processCopy(model: BukkitItemStack, vararg value: Pair<String, Any>) = clone().apply {
    this.name = model.name.process(*value)
    lore(model.lore.process(*value))
}

/**
 * Processes a copy of the current item
 * @param model The model of the item
 * @param value The values of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun BukkitItemStack.processCopy(model: BukkitItemStack, value: Map<String, Any>) = clone().apply {
    this.name = model.name.process(value)
    lore(model.lore.process(value))
}

/**
 * Processes a copy of the current item
 * @param placeholder The placeholders of the current item
 * @param value The value of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun <T> BukkitItemStack.processCopy(placeholder: Placeholder<T>, value: T) = clone().apply {
    this.name = placeholder.process(this.name, value)
    lore(placeholder.process(lore, value))
}

/**
 * Processes a copy of the current item
 * @param value The values of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun BukkitItemStack.processCopy(value: Pair<String, Any>) = clone().apply {
    this.name = name.process(value)
    lore(lore.process(value))
}

/**
 * Processes a copy of the current item
 * @param values The values of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun BukkitItemStack.processCopy(vararg values: Pair<String, Any>) = clone().apply {
    this.name = name.process(*values)
    lore(lore.process(*values))
}

/**
 * Processes a copy of the current item
 * @param values The values of the placeholders
 * @receiver The current item
 * @return The transformed item
 */
fun BukkitItemStack.processCopy(values: Map<String, Any>) = clone().apply {
    this.name = name.process(values)
    lore(lore.process(values))
}

/**
 * Builds an air stack with amount 0.
 */
fun emptyItem() = BukkitItemStack(Material.AIR, 0)

/**
 * Starts from air with amount 1, so the block is expected to set a real material through `type` or
 * changeToMaterial.
 */
inline fun buildItem(block: BukkitItemStack.() -> Unit): BukkitItemStack {
    val stack = BukkitItemStack(Materials.AIR, 1)
    stack.apply(block)
    return stack
}

/**
 * Clones the model, so later edits to the result never touch the model. Only the amount is
 * overridden, defaulting to 1.
 */
fun newItem(model: BukkitItemStack, amount: Int = 1) = model.clone().amount(amount)

fun newItem(model: BukkitItemStack, name: String, amount: Int = 1) = model.clone().name(name).amount(amount)

fun newItem(model: BukkitItemStack, lore: List<String>, amount: Int = 1) = model.clone().lore(lore).amount(amount)

/**
 * Name is applied before lore, and both are written on the clone.
 */
fun newItem(model: BukkitItemStack, name: String, lore: List<String>, amount: Int = 1) = model.clone().name(name).lore(lore).amount(amount)

fun newItem(material: Materials, amount: Int = 1) = material.toItem(amount)

fun newItem(material: MaterialData, amount: Int = 1) = material.toItemStack(amount)

fun newItem(material: Materials, name: String, amount: Int = 1) = newItem(material, amount).name(name)

fun newItem(material: Materials, lore: List<String>, amount: Int = 1) = newItem(material, amount).lore(lore)

fun newItem(material: Materials, name: String, lore: List<String>, amount: Int = 1) = newItem(material, amount).name(name).lore(lore)

fun newItem(material: MaterialData, name: String, amount: Int = 1) = material.toItemStack(amount).name(name)

fun newItem(material: MaterialData, lore: List<String>, amount: Int = 1) = material.toItemStack(amount).lore(lore)

fun newItem(material: MaterialData, name: String, lore: List<String>, amount: Int = 1) = material.toItemStack(amount).name(name).lore(lore)

/**
 * Each overload builds a fresh skull through createHeadOwner and then chains amount, name and lore
 * onto it, since each step returns the same stack.
 */
fun newHeadOwner(owner: String, amount: Int = 1) = createHeadOwner(owner).amount(amount)

fun newHeadOwner(owner: String, lore: List<String>, amount: Int = 1) = createHeadOwner(owner).amount(amount).lore(lore)

fun newHeadOwner(owner: String, name: String, amount: Int = 1) = createHeadOwner(owner).amount(amount).name(name)

fun newHeadOwner(owner: String, name: String, lore: List<String>, amount: Int = 1) = createHeadOwner(owner).amount(amount).name(name).lore(lore)

fun newHead(base: String, amount: Int = 1) = createHead(base).amount(amount)

fun newHead(base: String, lore: List<String>, amount: Int = 1) = createHead(base).amount(amount).lore(lore)

fun newHead(base: String, name: String, amount: Int = 1) = createHead(base).amount(amount).name(name)

fun newHead(base: String, name: String, lore: List<String>, amount: Int = 1) = createHead(base).amount(amount).name(name).lore(lore)

/**
 * The same `base` string is passed both to SkullItem as material data and to SkullMeta.setURL.
 */
fun createHead(base: String) = newItem(Materials.PLAYER_SKULL).apply {
    data = SkullItem(base)
    val meta = itemMeta as SkullMeta
    meta.setURL(base)
    itemMeta = meta
}

/**
 * Only the owner name is set; the skull's material data is left as newItem produced it.
 */
fun createHeadOwner(name: String) = newItem(Materials.PLAYER_SKULL).apply {
    val meta = itemMeta as SkullMeta
    meta.owner = name
    itemMeta = meta
}
