/*
 * Tests LocationFlavor's city lookup and its toggles against the backend stub, with a driver
 * signed in before each test. updateCityId resolves a city id from the last known location and
 * stores the city name and zone, and it fails when there is no location. The toggle test writes
 * ApolloService settings files and re-initialises to see the defaults, then the allowed param,
 * take effect.
 */
package com.didi.sdk.foundation.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.unifylogin.api.LoginApi
import com.didichuxing.apollo.sdk.ApolloService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocationFlavorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The stub is started before sign-in so that the city lookup has a host to reach.
        BackendStub.start(app)
        // The app's login listener stores the signed-in driver, allowed in the driver's role.
        LoginApi.getStore().signIn("13800001111", "9001", 2)
    }

    /** "ok:<city id>" or "fail", once the answer is back on the main thread. */
    private fun updateCityId(): String {
        // A poll loop is used rather than a latch, because the callback is posted to the main
        // looper, which only runs when the test idles it.
        var result: String? = null
        LocationFlavor.updateCityId(object : LocationServiceProvider.GetCityIdCallback {
            override fun onFail() { result = "fail" }
            override fun onSuccess(cityId: String) { result = "ok:$cityId" }
        })
        // The loop is capped at ten seconds, and if no answer arrives result!! throws.
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun cityIdComesFromTheLastLocationAndIsSaved() {
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 }
        // The last known GPS location is set on the shadow LocationManager, which is where the
        // lookup reads it.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        // These coordinates are expected to give city 4, named Shanghai, in zone Asia/Shanghai,
        // and all three must be stored.
        assertEquals("ok:4", updateCityId())
        assertEquals("Shanghai", LocationService.getInstance().cityName)
        assertEquals("Asia/Shanghai", CityIdManager.getInstance().cityZone)
    }

    @Test
    fun withoutLastLocationTheErrnoReplyFails() {
        assertNull(LocationService.getInstance().lastLocation())
        // With no location, the errno reply becomes onFail and no city id is saved.
        assertEquals("fail", updateCityId())
        assertNull(CityIdManager.getInstance().cityId)
    }

    @Test
    fun locationTogglesFallBackToDefaultsAndTakeAllowedParams() {
        // An empty settings object leaves both toggles at their defaults: the cache is off and the
        // interval is 20 minutes.
        File(app.filesDir, ApolloService.SETTINGS_FILE).writeText("{}")
        // init must run again after each write before the new file takes effect.
        ApolloService.init(app, null)
        assertFalse(LocationFlavor.isLocationCacheEnable())
        assertEquals(20 * 60 * 1000L, LocationFlavor.getUpdateCityInterval())
        // With the toggle allowed, time_interval 5 is read as minutes: 5 * 60 * 1000 = 300000 ms.
        File(app.filesDir, ApolloService.SETTINGS_FILE).writeText(
                """{"hh_driver_update_city_id_config": {"allow": true, "params": {"time_interval": 5}}}""")
        ApolloService.init(app, null)
        assertEquals(5 * 60 * 1000L, LocationFlavor.getUpdateCityInterval())
    }
}
