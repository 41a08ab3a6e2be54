/*
 * Re-exports each Bukkit Enchantment constant as a top-level Kotlin property with the same name,
 * so Kotlin code can use them unqualified. The @get:JvmSynthetic on every getter hides them from
 * Java source, which keeps using Enchantment directly. Each value is read once, when this file's
 * facade class initializes, and holds the same object as the Bukkit field.
 */
package selratra.extensions.constants

import org.bukkit.enchantments.Enchantment

@get:JvmSynthetic
val PROTECTION_ENVIRONMENTAL: Enchantment = Enchantment.PROTECTION_ENVIRONMENTAL

@get:JvmSynthetic
val PROTECTION_FALL: Enchantment = Enchantment.PROTECTION_FALL

@get:JvmSynthetic
val PROTECTION_FIRE: Enchantment = Enchantment.PROTECTION_FIRE

@get:JvmSynthetic
val PROTECTION_EXPLOSIONS: Enchantment = Enchantment.PROTECTION_EXPLOSIONS

@get:JvmSynthetic
val PROTECTION_PROJECTILE: Enchantment = Enchantment.PROTECTION_PROJECTILE

@get:JvmSynthetic
val OXYGEN: Enchantment = Enchantment.OXYGEN

@get:JvmSynthetic
val WATER_WORKER: Enchantment = Enchantment.WATER_WORKER

@get:JvmSynthetic
val THORNS: Enchantment = Enchantment.THORNS

@get:JvmSynthetic
val DEPTH_STRIDER: Enchantment = Enchantment.DEPTH_STRIDER

@get:JvmSynthetic
val DAMAGE_ALL: Enchantment = Enchantment.DAMAGE_ALL

@get:JvmSynthetic
val DAMAGE_UNDEAD: Enchantment = Enchantment.DAMAGE_UNDEAD

@get:JvmSynthetic
val DAMAGE_ARTHROPODS: Enchantment = Enchantment.DAMAGE_ARTHROPODS

@get:JvmSynthetic
val KNOCKBACK: Enchantment = Enchantment.KNOCKBACK

@get:JvmSynthetic
val FIRE_ASPECT: Enchantment = Enchantment.FIRE_ASPECT

@get:JvmSynthetic
val LOOT_BONUS_MOBS: Enchantment = Enchantment.LOOT_BONUS_MOBS

@get:JvmSynthetic
val DIG_SPEED: Enchantment = Enchantment.DIG_SPEED

@get:JvmSynthetic
val SILK_TOUCH: Enchantment = Enchantment.SILK_TOUCH

@get:JvmSynthetic
val DURABILITY: Enchantment = Enchantment.DURABILITY

@get:JvmSynthetic
val LOOT_BONUS_BLOCKS: Enchantment = Enchantment.LOOT_BONUS_BLOCKS

@get:JvmSynthetic
val ARROW_DAMAGE: Enchantment = Enchantment.ARROW_DAMAGE

@get:JvmSynthetic
val ARROW_KNOCKBACK: Enchantment = Enchantment.ARROW_KNOCKBACK

@get:JvmSynthetic
val ARROW_FIRE: Enchantment = Enchantment.ARROW_FIRE

@get:JvmSynthetic
val ARROW_INFINITE: Enchantment = Enchantment.ARROW_INFINITE

@get:JvmSynthetic
val LUCK: Enchantment = Enchantment.LUCK

@get:JvmSynthetic
val LURE: Enchantment = Enchantment.LURE
