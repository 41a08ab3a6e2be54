/*
 * Three states used as the load setting of the Component annotation.
 */
package selratra.annotation

enum class Load {
    LOAD,
    ENABLE,
    DISABLE
}
