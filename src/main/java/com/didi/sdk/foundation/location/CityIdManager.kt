/*
 * Keeps the current city in the app's private "city_info" preferences behind one shared instance.
 * Each getter reads the preferences afresh, so it reflects the latest save.
 */
package com.didi.sdk.foundation.location

import android.content.Context
import android.location.Location
import com.didi.sdk.business.api.ContextProviderService

/**
 * The driver's current city, kept in the "city_info" preferences for the app.
 */
class CityIdManager private constructor() {

    /**
     * Looked up on every access rather than cached.
     */
    private val prefs
        get() = ContextProviderService.getInstance().appContext.getSharedPreferences("city_info", Context.MODE_PRIVATE)

    val cityId: String? get() = prefs.getString("city_id", null)

    val cityName: String? get() = prefs.getString("city_name", null)

    val cityZone: String? get() = prefs.getString("city_zone", null)

    /**
     * Keeps the city found for the location; null values are stored as absent.
     */
    fun save(location: Location?, cityId: String, cityName: String?, countyId: String?, countyName: String?,
             cityZone: String?) {
        // A null name, county or zone removes that key, so its getter then returns null.
        val editor = prefs.edit().putString("city_id", cityId).putString("city_name", cityName)
                .putString("county_id", countyId).putString("county_name", countyName)
                .putString("city_zone", cityZone)
        // Without a location, any earlier city_lat and city_lng stay stored.
        if (location != null) {
            editor.putString("city_lat", location.latitude.toString()).putString("city_lng", location.longitude.toString())
        }
        // apply writes in the background and reports no failure.
        editor.apply()
    }

    companion object {
        private val INSTANCE = CityIdManager()

        @JvmStatic
        fun getInstance(): CityIdManager = INSTANCE
    }
}
