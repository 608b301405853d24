/*
 * Exposes the shared context provider and logger as static methods, so passport code, Java
 * included, reaches them through one class.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LoggerService

/**
 * The platform services the passport code uses.
 */
class PassportServices {
    companion object {
        @JvmStatic
        fun getAppContextProvider(): ContextProviderService = ContextProviderService.getInstance()

        @JvmStatic
        fun getLogger(): LoggerService = LoggerService.getInstance()
    }
}
