/*
 * Top-level shortcut to NamespacedKey.of, which lowercases the namespace and the key.
 */
package selratra

fun namespacedKeyOf(namespace: String, key: String) = NamespacedKey.of(namespace, key)
