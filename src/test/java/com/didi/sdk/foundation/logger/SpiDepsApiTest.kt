/*
 * Checks that the logger's SpiDepsApi takes its context, user id, phone and log directory from the
 * application and DriverInfoService. The user id is null until driver info is set, then both id
 * and phone are the driver's phone number.
 */
package com.didi.sdk.foundation.logger

import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.DriverInfoService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    @Test
    fun logDependenciesComeFromTheAppServices() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app, SpiDepsApi.getAppContext())
        assertNull(SpiDepsApi.getUserIdAsString())

        DriverInfoService.getInstance().update(mapOf("token" to "t", "phone" to "13800000000"))
        assertEquals("13800000000", SpiDepsApi.getUserIdAsString())
        assertEquals("13800000000", SpiDepsApi.getUserPhone())
        // Logs go to a "log" folder under the application's filesDir.
        assertEquals(File(app.filesDir, "log"), SpiDepsApi.getLogDir())
    }
}
