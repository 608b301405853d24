/*
 * Supplies a toggle-SDK request handler that merges a cached map of device, driver and app values
 * into each request's common parameters. The handler fills the map when built and registers itself
 * for login changes. On each change it rebuilds the map first, then calls ApolloService.refresh,
 * so later requests read the new values.
 */
package com.didi.sdk.foundation.apollo

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didichuxing.apollo.sdk.ApolloService
import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

class ToggleConstants {
    companion object {
        const val HOST = "https://toggle.example/"
        /**
         * Each call builds a new handler, and every instance registers its own login listener.
         */
        @JvmStatic
        fun getReqHandler(): RequestHandler = HhApolloReqHandler()
    }

    // Adds device and driver parameters to every toggle request and refreshes them on login changes.
    private class HhApolloReqHandler : RequestHandler(), DriverInfoServiceProvider.LoginStateChangedListener {

        private val bizCommonParams: MutableMap<String, Any?> = mutableMapOf()

        init {
            refreshParams()
            DriverInfoService.getInstance().addLoginStateChangedListener(this)
        }

        override fun handleRequestParams(requestParams: RequestParams) {
            requestParams.commonParams().putAll(bizCommonParams)
        }

        override fun onLoginStateChanged(isLogined: Boolean) {
            refreshParams()
            ApolloService.refresh()
        }

        private fun refreshParams() {
            // Clearing first drops keys from the earlier fill; a null car level or registered city
            // is stored as an empty string, not null.
            bizCommonParams.clear()
            bizCommonParams["model"] = DeviceInfoService.getInstance().model
            bizCommonParams["car_level"] = DriverInfoService.getInstance().carLevel ?: ""
            bizCommonParams["registered_city"] = DriverInfoService.getInstance().registeredCity
                    ?: ""
            bizCommonParams["app_id"] = AppInfoService.getInstance().appId
        }
    }
}
