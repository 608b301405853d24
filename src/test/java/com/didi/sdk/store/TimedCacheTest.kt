/*
 * Checks TimedCache expiry and size limit. NEVER_EXPIRE entries stay fresh, while ALWAYS_EXPIRED
 * and zero-lifetime entries read as expired. A key that was never put also counts as expired.
 */
package com.didi.sdk.store

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimedCacheTest {

    @Test
    fun expiryRules() {
        val cache = TimedCache<String>()
        cache.put("never", "a", TimedCache.NEVER_EXPIRE.toLong())
        cache.put("always", "b", TimedCache.ALWAYS_EXPIRED.toLong())
        cache.put("short", "c", 0)
        // The 5 ms sleep lets the zero-lifetime entry pass its deadline before it is checked.
        Thread.sleep(5)
        assertFalse(cache.isExpired("never"))
        assertTrue(cache.isExpired("always"))
        assertTrue(cache.isExpired("short"))
        // Expired values are still returned.
        assertEquals("b", cache.get("always"))
        assertTrue(cache.isExpired("missing"))
        cache.remove("never")
        assertNull(cache.get("never"))
    }

    @Test
    fun keepsOnlyTheLast32Entries() {
        val cache = TimedCache<Int>()
        // 0..32 puts 33 entries; the cache keeps 32, so k0, the oldest, is dropped and reads as
        // missing and expired, while k1 and k32 remain.
        for (i in 0..32) cache.put("k$i", i, TimedCache.NEVER_EXPIRE.toLong())
        assertNull(cache.get("k0"))
        assertTrue(cache.isExpired("k0"))
        assertEquals(1, cache.get("k1"))
        assertEquals(32, cache.get("k32"))
    }
}
