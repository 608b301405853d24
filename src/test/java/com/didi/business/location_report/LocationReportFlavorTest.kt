/*
 * Robolectric tests of the settings LocationReportFlavor reads from ApolloService toggles. toggles
 * writes the given JSON to ApolloService's settings file in the app's files directory and then
 * calls ApolloService.init, and each test calls it before reading any setting. With no toggles,
 * every checked setting takes its default: both flags false, 500 points per upload and no location
 * age limit.
 */
package com.didi.business.location_report

import com.didichuxing.apollo.sdk.ApolloService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocationReportFlavorTest {

    private fun toggles(json: String) {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, ApolloService.SETTINGS_FILE).writeText(json)
        ApolloService.init(app, null)
    }

    @Test
    fun settingsFallBackToDefaultsWithoutToggles() {
        toggles("{}")
        assertFalse(LocationReportFlavor.isCollectStatusFilterEnable())
        assertFalse(LocationReportFlavor.shouldAppendPhoneInBillInfo())
        assertEquals(500, LocationReportFlavor.getPointCountForEachUpload())
        assertEquals(Int.MAX_VALUE, LocationReportFlavor.getMaxLocAgeInSeconds())
    }

    @Test
    fun allowedTogglesGiveTheirParamsAndDeniedOnesTheDefault() {
        toggles("""{"hhdriver_collect_filter_switch": {"allow": true},
            "driver_upload_location_max_number": {"allow": true, "params": {"upload_max": 200}},
            "hhdriver_location_report_validate": {"allow": false, "params": {"loc_age_v2": 30}}}""")
        assertTrue(LocationReportFlavor.isCollectStatusFilterEnable())
        // The allowed toggle's upload_max of 200 replaces the default 500.
        assertEquals(200, LocationReportFlavor.getPointCountForEachUpload())
        // The denied toggle's loc_age_v2 of 30 is ignored, leaving the default.
        assertEquals(Int.MAX_VALUE, LocationReportFlavor.getMaxLocAgeInSeconds())
    }
}
