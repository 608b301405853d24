/*
 * Robolectric test that BizConstants builds its driver and v2 other API URLs, and the pay host, on
 * the URL of the BackendStub server the test starts.
 */
package com.peltelin.driver.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class BizConstantsTest {

    @Test
    fun urlsPointAtTheConfiguredApiHost() {
        val host = BackendStub.start(RuntimeEnvironment.getApplication()).url()
        assertEquals("$host/biz-api/v1/driver/", BizConstants.driverApiUrl)
        assertEquals("$host/biz-api/v2/other/", BizConstants.bizApiV2OtherUrl)
        assertEquals(host, BizConstants.payHost)
    }
}
