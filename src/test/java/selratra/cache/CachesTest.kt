/*
 * Tests the cache types and their builders: lookup by key, by index and by player; identity,
 * immutable, sorted, inverse and set caches; and caches whose entries expire with listeners told.
 * The expiry test waits on a latch that both the map listener and the set listener count down. Its
 * reset check relies on a short sleep before the reset.
 */
package selratra.cache

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import selratra.Host
import selratra.extensions.cacheOf
import selratra.extensions.concurrentCacheOf
import selratra.extensions.expirableCacheOf
import selratra.extensions.fromKey
import selratra.extensions.immutableCacheOf

class CachesTest {
    @Test
    fun `caches locate and acquire by key, index and player`() {
        // The plain and the concurrent cache must answer these lookups the same way.
        for (cache in listOf(cacheOf<String, Int>(), concurrentCacheOf())) {
            cache["a"] = 1
            cache["b"] = 2
            // locate with a String looks up a key. With an Int it is treated as a position in
            // insertion order, so 1 finds "b" and 2, while 5 is out of range and gives null.
            assertEquals(listOf(1, null, 2, null), listOf(cache.locate("a"), cache.locate("z"), cache.locate(1), cache.locate(5)))
            // Acquiring by key returns a Result, a failure when the key is absent. Acquiring by
            // index returns the value directly.
            assertEquals(1, cache.acquire("a").getOrThrow())
            assertTrue(cache.acquire("z").isFailure)
            assertEquals(2, cache.acquire(1))
            assertEquals(2, cache.fromKey("b"))
        }
        // IdCache compares keys by identity, so two equal but separate strings make two entries.
        assertEquals(2, IdCache<String, Int>().apply { put(String(charArrayOf('a')), 1); put(String(charArrayOf('a')), 2) }.size)
        assertFailsWith<UnsupportedOperationException> { immutableCacheOf<String, Int>()["a"] = 1 }
        val players = StandardCache<java.util.UUID, String>()
        // A player is accepted where the key is a UUID.
        players.put(Host.player, "x")
        assertEquals("x", players.locate(Host.player))
        assertEquals("x", players.acquire(Host.player).getOrThrow())
        // unsubmit removes the entry and returns its value, after which locate finds nothing.
        assertEquals("x", players.unsubmit(Host.player))
        assertNull(players.locate(Host.player))

        // The comparator decides key order, so reverseOrder lists "b" before "a".
        assertEquals(listOf("b", "a"), TreeCache<String, Int>(reverseOrder(), mapOf("a" to 1, "b" to 2)).keys.toList())
        assertEquals(listOf(1, 3), TreeSetCache(setOf(3, 1)).toList())
        assertEquals("a", BiCache<String, Int>().apply { put("a", 1) }.inverse()[1])
        val set = object : SetCache<String>() {}
        // put answers true only when the element was new.
        assertTrue(set.put("a") && !set.put("a") && "a" in set)
    }

    @Test
    fun `expiring caches drop entries after their duration and tell their listeners`() {
        // Needs two counts, one from each listener, and each fires only for "soon".
        val expired = CountDownLatch(2)
        val map = expirableCacheOf<String, Int>().apply { onExpire { key, _ -> if (key == "soon") expired.countDown() } }
        val set = ExpirableSetCache<String>().apply { onExpire(isAsync = true) { key, _ -> if (key == "soon") expired.countDown() } }
        map.put("soon", 1, 50.milliseconds)
        // put returns the previous value. Null becomes 0 the first time, and the second put
        // returns the earlier 1.
        assertEquals(listOf(0, 1), listOf(map.put("later", 1, 1, TimeUnit.MINUTES) ?: 0, map.put("later", 2, 1, TimeUnit.MINUTES)))
        set.put("soon", 50.milliseconds)
        set.put("later", 1, TimeUnit.MINUTES)
        // The stored duration comes back in milliseconds, one minute being 60 000.
        assertEquals(60_000, map.getExpirataion("later"))
        assertEquals(60_000, set.expirationOf("later"))
        assertTrue(map.expiresIn("later") in 50_000.milliseconds..1.minutes && set.expiresIn("later") > 50_000.milliseconds)
        // Gives both 50 ms entries up to five seconds to expire and notify, which also covers the
        // async set listener.
        assertTrue(expired.await(5, TimeUnit.SECONDS))
        assertFalse("soon" in map || "soon" in set)
        assertTrue("later" in map && "later" in set)
        // Lets some time pass so that reset has something to restore: afterwards the remaining
        // time is back close to a full minute.
        Thread.sleep(20)
        map.reset("later")
        set.reset("later")
        assertTrue(map.expiresIn("later") > 59_990.milliseconds && set.expiresIn("later") > 59_990.milliseconds)
    }
}
