/*
 * Rebuilds a list of resource instances from class-name descriptors and later runs each resource's
 * components for a given load. updateResources reuses a Kotlin object singleton or creates a new
 * instance, pairing it with its info. triggerResource then walks those pairs by ascending
 * priority.
 */
package selratra

import kotlin.Pair
import kotlin.reflect.full.createInstance

import selratra.annotation.Load
import selratra.annotation.ResourceInfo

interface ResourceLoader {
    val resources: MutableList<Pair<Resource, ResourceInfo>>

    fun getRawResources(): List<ResourceInfo>

    fun updateResources() {
        val rawResources = getRawResources()
        // An empty descriptor list leaves the current resources in place rather than clearing
        // them.
        if (rawResources.isEmpty()) return
        resources.clear()
        resources.addAll(
            rawResources.map { info ->
                val clazz = StabilizedLoader.getClass(info.className, true).kotlin
                (clazz.objectInstance ?: clazz.createInstance()) as Resource to info
            }
        )
    }

    fun triggerResource(load: Load) {
        // sortedBy returns a sorted copy, so the stored list keeps its order, and equal priorities
        // stay in insertion order.
        resources.sortedBy { it.second.priority }
            .map { it.first }
            .forEach { res ->
                res.getComponentsSorted(load)
                    .forEach {
                        // Each component is called with its owning resource as the first argument.
                        it.call(res)
                    }
            }
    }
}
