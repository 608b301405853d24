/*
 * Checks that SugPoiDriverInfo.buildMapRouterDriverInfo combines several sources: the driver id,
 * phone and token from DriverInfoService, the city name saved in CityIdManager, the passed order
 * id, and AppInfoService's platform type and cursor colour.
 */
package com.didi.sdk.foundation.map

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.location.CityIdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SugPoiDriverInfoTest {

    @Test
    fun mapRouterDriverInfoComesFromTheSignedInDriverCityAndApp() {
        DriverInfoService.getInstance().update(mapOf("driver_id" to "42", "phone" to "13800000000", "token" to "tk"))
        // Only the city id and name are given to save; the other arguments are null.
        CityIdManager.getInstance().save(null, "1", "Beijing", null, null, null)
        val info = SugPoiDriverInfo.buildMapRouterDriverInfo("o1")
        assertEquals(listOf("42", "13800000000", "tk", "Beijing", "o1"),
            listOf(info.driverId, info.driverPhoneNum, info.token, info.cityName, info.orderID))
        assertEquals(AppInfoService.getInstance().platformType, info.bizType)
        assertEquals(AppInfoService.getInstance().textCursorColor, info.textCursorColor)
    }
}
