/*
 * Builds the SugDriverInfo that the map suggestion code consumes, filling it with driver
 * credentials, city, app identifiers and fixed map settings for one order.
 * buildMapRouterDriverInfo is static and reads every value from service singletons when called. It
 * keeps no state between calls, so the singleton instance is not needed to build the object.
 */
package com.didi.sdk.foundation.map

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService

class SugPoiDriverInfo private constructor() {

    companion object {

        /**
         * The value is read from the nested Inner holder object when the companion initializes.
         */
        val instance: SugPoiDriverInfo = SugPoiDriverInfo.Inner.sInstance

        private const val MAP_PRODUCT_ID = 598
        private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"


        @JvmStatic
        fun buildMapRouterDriverInfo(orderID: String?): SugDriverInfo {
            val userInfo = SugDriverInfo()
            // Token, driver id, phone number and ticket all come from the same DriverInfoService
            // instance.
            DriverInfoService.getInstance().let {
                userInfo.token = it.token
                userInfo.driverId = it.driverId
                userInfo.driverPhoneNum = it.driverPhoneNum
                userInfo.ticket = it.ticket
            }
            userInfo.cityName = LocationService.getInstance().cityName
            userInfo.bizType = AppInfoService.getInstance().platformType.toInt()
            userInfo.roadDestDist = 3000
            // A null orderID is stored as given, with no check or default.
            userInfo.orderID = orderID
            userInfo.accKey = MAP_ACCESS_KEY
            userInfo.productId = MAP_PRODUCT_ID
            userInfo.accessKeyId = AppInfoService.getInstance().accessKeyId
            userInfo.companyId = AppInfoService.getInstance().companyId
            userInfo.appMarketChannel = AppInfoService.getInstance().appMarketChannel
            userInfo.caseId = "1"
            userInfo.textCursorColor = AppInfoService.getInstance().textCursorColor
            return userInfo
        }

    }

    private object Inner {
        val sInstance = SugPoiDriverInfo()
    }
}
