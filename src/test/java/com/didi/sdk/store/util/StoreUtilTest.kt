/*
 * Checks that LongBytes round-trips longs through 8-byte arrays, and how InstanceCreator builds an
 * object from a class name, with an optional required type.
 */
package com.didi.sdk.store.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The private constructor leaves getInstance as the only way in; assertSame shows InstanceCreator
 * returns that one shared instance.
 */
class Singleton private constructor() {
    companion object {
        private val INSTANCE = Singleton()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

class Plain

class StoreUtilTest {

    @Test
    fun longBytesRoundTrip() {
        for (x in longArrayOf(0L, 1L, -1L, Long.MAX_VALUE, Long.MIN_VALUE, 0x0102030405060708L)) {
            val bytes = LongBytes.toBytes(x).copyOf()
            assertEquals(8, bytes.size)
            assertEquals(x, LongBytes.fromBytes(bytes))
        }
        // Byte 0 of 0x0102030405060708 is 1, so the most significant byte comes first
        // (big-endian).
        assertEquals(1.toByte(), LongBytes.toBytes(0x0102030405060708L)[0])
    }

    @Test
    fun instanceCreatorPrefersGetInstanceThenConstructor() {
        assertSame(Singleton.getInstance(), InstanceCreator.createInstance(null, Singleton::class.java.name, Any::class.java))
        // The third argument is the type the result must have. Any accepts the singleton; null or
        // Plain accepts a Plain, and each call builds a new one. Singleton rejects a Plain, giving
        // null, and an unknown class name also gives null.
        val plain = InstanceCreator.createInstance(javaClass.classLoader, Plain::class.java.name, null)
        assertTrue(plain is Plain)
        assertNotSame(plain, InstanceCreator.createInstance(null, Plain::class.java.name, Plain::class.java))
        assertNull(InstanceCreator.createInstance(null, Plain::class.java.name, Singleton::class.java))
        assertNull(InstanceCreator.createInstance(null, "com.example.Missing", null))
    }
}
