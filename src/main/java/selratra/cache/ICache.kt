package selratra.cache

sealed interface ICache<K, V> : MutableMap<K, V> {

    val delegate: MutableMap<K, V>

    fun locate(
		key: K
	): V? = delegate[key]

    // Fails when no value is present for the key.
    fun acquire(
        key: K
    ): Result<V> = kotlin.runCatching {
        delegate[key]!!
    }

    override val size: Int
		get() = delegate.size

	override fun put(key: K, value: V): V? = delegate.put(key, value)

	override fun remove(key: K): V? = delegate.remove(key)

	override fun containsKey(key: K): Boolean = delegate.containsKey(key)

	override fun containsValue(value: V): Boolean = delegate.containsValue(value)

	override fun get(key: K): V? = delegate[key]

	override fun isEmpty(): Boolean = delegate.isEmpty()

	override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
		get() = delegate.entries
	override val keys: MutableSet<K>
		get() = delegate.keys
	override val values: MutableCollection<V>
		get() = delegate.values

	override fun clear() = delegate.clear()

	override fun putAll(from: Map<out K, V>) = delegate.putAll(from)
}
