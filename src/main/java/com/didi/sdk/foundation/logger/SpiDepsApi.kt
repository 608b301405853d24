/*
 * Gives the logger static, Java-callable access to the app context, debug flag, driver phone
 * numbers and log directories. Each call reads fresh from a service singleton, so nothing is
 * cached and results follow whatever those services return at call time.
 */
package com.didi.sdk.foundation.logger

import android.content.Context
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DirectoryService
import com.didi.sdk.business.api.DriverInfoService

class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfoService.getInstance().isDebuggable
        }

        // The driver's phone number serves as the user id
        @JvmStatic
        fun getUserIdAsString(): String? {
            return DriverInfoService.getInstance().driverPhoneNum
        }

        @JvmStatic
        fun getUserPhone(): String? {
            // Reads userPhone, which is a separate field from the driverPhoneNum returned as the
            // user id.
            return DriverInfoService.getInstance().userPhone
        }

        @JvmStatic
        fun getLogDir() = DirectoryService.getInstance().logDir

        @JvmStatic
        fun getExtraLogDir() = DirectoryService.getInstance().extraLogDir
    }
}
