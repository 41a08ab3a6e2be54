/*
 * Contract for objects whose location can be read and replaced.
 */
package selratra.interfaces

import org.bukkit.Location

public interface Localizable {
    public var location: Location
}
