/*
 * Serializable record that pairs a class name with its integer priority.
 */
package selratra.annotation

import kotlinx.serialization.Serializable

@Serializable
data class ResourceInfo(
    val className: String,
    val priority: Int
)
