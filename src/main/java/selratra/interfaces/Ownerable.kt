/*
 * Lets an object record the UUID of the player who owns it.
 */
package selratra.interfaces

import java.util.UUID

public interface Ownerable {
    public var ownerId: UUID
}
