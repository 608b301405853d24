/*
 * Checks that storages made by KVStorageFactory keep committed values, both by default and with
 * the optimization toggle on. commitAndReadBack writes a string and an int, then commits with a
 * callback. It idles the main looper and opens a second storage with the same name, so the values
 * must have reached the backing store rather than just the instance that was written to.
 */
package com.didi.sdk.foundation.storage

import org.robolectric.RuntimeEnvironment
import com.didichuxing.apollo.sdk.ApolloService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KVStorageFactoryTest {

    private fun commitAndReadBack(name: String): Pair<Boolean?, KVStorage> {
        // The Application (DriverApplication) already ran KVStorageFactory.init.
        val storage = KVStorageFactory().create(name)
        storage.putString("name", "driver")
        storage.putInt("count", 3)
        // Stays null if the callback never runs, so assertEquals(true, result) also fails when no
        // callback arrives.
        var result: Boolean? = null
        storage.commit(object : KVStorage.Callback {
            override fun done(result0: Boolean) {
                result = result0
            }
        })
        // If the commit posts its callback to the main looper, idling runs it before result is
        // returned.
        ShadowLooper.idleMainLooper()
        return result to KVStorageFactory().create(name)
    }

    @Test
    fun createdStorageKeepsCommittedValues() {
        val (result, again) = commitAndReadBack("kv_test")
        assertEquals(true, result)
        // By default the factory hands out the SharedPreferences-backed storage.
        assertTrue(again is SharedPreferencesStorage)
        assertEquals("driver", again.getString("name", null))
        assertEquals(3, again.getInt("count", 0))
        // A key never written gives back the supplied default, here 7.
        assertEquals(7L, again.getLong("missing", 7L))
        // A commit with no callback still writes.
        again.putString("name", "rider")
        again.commit(null)
        assertEquals("rider", KVStorageFactory().create("kv_test").getString("name", null))
    }

    @Test
    fun optimizationToggleStillSavesTheValues() {
        val app = RuntimeEnvironment.getApplication()
        // Writing the settings file and calling refresh turns the toggle on before the factory
        // creates the storage; the test then checks only that the values still round-trip.
        File(app.filesDir, ApolloService.SETTINGS_FILE)
            .writeText("""{"kfdriver_preferences_optimization": {"allow": true}}""")
        ApolloService.refresh()
        val (result, again) = commitAndReadBack("kv_test_optimized")
        assertEquals(true, result)
        assertEquals("driver", again.getString("name", null))
    }
}
