/*
 * Checks that the request handler from ToggleConstants fills the common request params from the
 * driver held by DriverInfoService. Car level and city are empty strings when no driver data is
 * present, and they follow each update.
 */
package com.didi.sdk.foundation.apollo

import android.os.Build
import com.didi.sdk.business.api.DriverInfoService
import com.didichuxing.apollo.sdk.net.RequestParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToggleConstantsTest {

    /**
     * Each call builds fresh RequestParams and runs the handler on them, so the result reflects
     * the driver info at that moment.
     */
    private fun params(): Map<String, Any?> {
        val params = RequestParams()
        handler.handleRequestParams(params)
        return params.commonParams()
    }

    /**
     * This property is declared after params() but is initialised at construction, before any test
     * calls params().
     */
    private val handler = ToggleConstants.getReqHandler()

    @Test
    fun requestParamsFollowTheSignedInDriver() {
        // No driver signed in: car level and city are empty strings.
        assertEquals(mapOf("model" to Build.MODEL, "car_level" to "", "registered_city" to "", "app_id" to 1238), params())

        // The next params carry car_level and registered_city exactly as given in the update.
        DriverInfoService.getInstance().update(mapOf("token" to "t1", "car_level" to "600", "registered_city" to "12"))
        assertEquals("600", params()["car_level"])
        assertEquals("12", params()["registered_city"])

        // An empty update clears both back to empty strings instead of keeping the old values.
        DriverInfoService.getInstance().update(emptyMap())
        assertEquals("", params()["car_level"])
        assertEquals("", params()["registered_city"])
    }
}
