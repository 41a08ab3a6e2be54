/*
 * Gives Bukkit's Material the alias Materials, which the extensions in this package use.
 */
package selratra

typealias Materials = org.bukkit.Material
