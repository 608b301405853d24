/*
 * Checks that RequestEnvService reads its api_host override from the request_env preferences each
 * time a URL is asked for. A value committed after getInstance therefore still changes
 * apiV1DriverUrl and resolveUrl.
 */
package com.didi.sdk.business.api

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestEnvServiceTest {

    @Test
    fun hostComesFromTheSettingAtCallTime() {
        val env = RequestEnvService.getInstance()
        assertEquals("https://api.driver-platform.example/biz-api/v1/driver/", env.apiV1DriverUrl)

        RuntimeEnvironment.getApplication().getSharedPreferences("request_env", Context.MODE_PRIVATE)
            .edit().putString("api_host", "http://127.0.0.1:9").commit()
        assertEquals("http://127.0.0.1:9/biz-api/v1/driver/", env.apiV1DriverUrl)
        // With the override set, resolveUrl returns the override host for the host passed here as
        // well.
        assertEquals("http://127.0.0.1:9", env.resolveUrl("epassport.driver-platform.example"))
    }
}
