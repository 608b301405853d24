/*
 * Static helpers, callable from Java through JvmStatic, that send log messages and application
 * lookups to the business service singletons.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LoggerService
import kotlin.jvm.JvmStatic

/**
 * 通用业务依赖服务
 *
 */
class SpiDepsApi {
    companion object {
        @JvmStatic
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LoggerService.getInstance().debug(msg)
        }

        /**
         * Passes both the message and the throwable on to the logger's warning method.
         */
        @JvmStatic
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            LoggerService.getInstance().warning(msg, throwable)
        }

        /**
         * Returns the application currently held by the context provider service.
         */
        @JvmStatic
        fun getApp(): Application {
            return ContextProviderService.getInstance().app
        }
    }
}
