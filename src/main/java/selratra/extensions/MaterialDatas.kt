/*
 * Builds legacy MaterialData values: air as an empty placeholder, or a material with an optional
 * data value.
 */
package selratra.extensions

import org.bukkit.Material
import org.bukkit.material.MaterialData

@Suppress("NOTHING_TO_INLINE")
inline fun emptyData(): MaterialData {
    return MaterialData(Material.AIR)
}

@Suppress("NOTHING_TO_INLINE")
inline fun newData(material: Material): MaterialData {
    return MaterialData(material)
}

@Suppress("NOTHING_TO_INLINE")
inline fun newData(material: Material, data: Number): MaterialData {
    // toByte keeps the low 8 bits, so 300 becomes 44.
    return MaterialData(material, data.toByte())
}
