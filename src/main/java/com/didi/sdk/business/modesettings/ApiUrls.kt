package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.RequestEnvService

/**
 * Base URL of the listen-mode APIs: the driver API base.
 */
object ApiUrls {
    /**
     * Asked on each call and not cached here.
     */
    @JvmStatic
    fun getUrl(): String = RequestEnvService.getInstance().getApiV1DriverUrl()
}
