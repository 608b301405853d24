/*
 * Looks up the driver's city with a reverse-geocode request and reads two remote toggles: one for
 * location caching and one for how often the city is refreshed. updateCityId builds the request
 * and adds the last known coordinates only when the driver's access state is enabled. On a usable
 * answer it stores the city in CityIdManager and then passes the id to the caller. The two toggle
 * readers only query ToggleService, and the companion keeps no state of its own.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.location.LocationConstants.Companion.DEFAULT_CITY_ID_UPDATE_INTERVAL
import com.didi.sdk.foundation.location.LocationConstants.Companion.DRIVER_BIZ_CACHE_LOCATION_ENABLE_BY_LOCATION_ABILITY
import com.didi.sdk.foundation.location.LocationConstants.Companion.DRIVER_UPDATE_CITY_ID_CONFIG
import com.didi.sdk.foundation.location.LocationConstants.Companion.PARAM_TIME_INTERVAL
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetParams
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter

class LocationFlavor {

    companion object {
        /**
         * 更新城市 ID
         */
        @JvmStatic
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback) {
            val builder = NetParams.Builder().url("dGeoReverse/index")
            val accessState = DriverInfoService.getInstance().getAccessState()
            // If access is not enabled or no last location exists, the request is still sent, just
            // without lat and lng.
            if (accessState.isEnabled) {
                val location = LocationService.getInstance().lastLocation()
                if (location != null) {
                    builder.put("lat", location.latitude).put("lng", location.longitude)
                }
            }

            // Every error or response ends in exactly one call, either callback.onFail or
            // callback.onSuccess.
            NetClient.getInstance().send(builder.build(),
                    object : NetRequestCallbackAdapter<NGeoReverseResponse>() {
                        override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                            callback.onFail()
                        }

                        override fun onReceiveResponse(requestId: String?, response: NGeoReverseResponse?) {
                            // A null response or a non-zero errno is handled the same way as
                            // missing data.
                            val data = if (response?.errno == 0) response.data else null
                            // A city id of "0" is rejected along with a null or empty one, so
                            // callers never receive it.
                            if (data == null || data.cityId.isNullOrEmpty() || data.cityId == "0") {
                                callback.onFail()
                            } else {
                                // The city is saved before onSuccess, so CityIdManager already
                                // holds it when the callback runs.
                                CityIdManager.getInstance().save(null,
                                        data.cityId!!,
                                        data.cityName,
                                        null,
                                        null,
                                        data.cityZone)
                                callback.onSuccess(data.cityId!!)
                            }
                        }
                    })
        }

        /**
         * @desc 当前是否开启了“位置缓存”开关
         */
        @JvmStatic
        fun isLocationCacheEnable(): Boolean {
            return ToggleService.getInstance()
                    .getToggle(
                            DRIVER_BIZ_CACHE_LOCATION_ENABLE_BY_LOCATION_ABILITY
                    ).allow
        }


        /**
         * @desc 更新标签的时间间隔
         * @return ms
         */
        @JvmStatic
        fun getUpdateCityInterval(): Long {
            val service = ToggleService.getInstance()
            // A toggle that is not allowed is dropped here, so its experiment parameters are
            // ignored and the default applies.
            val toggle = service.getToggle(DRIVER_UPDATE_CITY_ID_CONFIG).let {
                if (it.allow) {
                    it
                } else {
                    null
                }
            }
            // A missing, zero or negative time_interval falls back to the default. For example, 5
            // gives 5 * 60 * 1000 = 300,000 ms.
            val minute: Long = (toggle?.experiment?.getLong(PARAM_TIME_INTERVAL, 0L)?.let {
                if (it > 0) it else null
            } ?: DEFAULT_CITY_ID_UPDATE_INTERVAL)
            return minute * 60 * 1000
        }
    }
}
