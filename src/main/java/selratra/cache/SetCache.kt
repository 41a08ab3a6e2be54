/*
 * Delegates every set call to the wrapped set, and put simply calls add.
 */
package selratra.cache

import java.util.Collections

abstract class SetCache<E>(
    set: MutableSet<E> = mutableSetOf()
) : MutableSet<E> by set {

    /**
     * The map must be empty, or newSetFromMap throws IllegalArgumentException.
     */
    constructor(
        map: MutableMap<E, Boolean>
    ) : this(Collections.newSetFromMap(map))

    fun put(element: E): Boolean
        = this.add(element)

}
