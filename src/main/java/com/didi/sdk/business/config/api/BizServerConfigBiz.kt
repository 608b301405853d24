/*
 * Requests a named config from the config server without blocking the caller. doGetConfig hands a
 * task to ThreadUtils.execute. That task builds a NetRequest with a fixed version, the Android
 * code for both app and OS type, and the driver's phone, then passes it to NetEngine along with
 * the caller's callback.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * get config from config server for biz
 */
class BizServerConfigBiz {

    companion object {

        private const val APP_TYPE_IOS = 1

        private const val APP_TYPE_ANDROID = 2

        private const val DEFAULT_CONFIG_VERSION = "0.1"

        /**
         * Applied through threadType() to every request built here.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * get config
         * @param apiName the target api name
         */
        @JvmOverloads
        fun doGetConfig(apiName: String, callback: NetRequestCallback<String>? = null) {
            // The phone number is read when the task runs, not when doGetConfig is called, and a
            // null callback is still passed on to NetEngine.
            ThreadUtils.execute({
                NetEngine.getInstance().request(
                    NetRequest.Builder()
                        .apiName(apiName)
                        .addParam("version", DEFAULT_CONFIG_VERSION)
                        .addParam("apptype", APP_TYPE_ANDROID)
                        .addParam("ostype", APP_TYPE_ANDROID)
                        .addParam("phone", DriverInfoService.getInstance().getPhone())
                        .threadType(CALLBACK_THREAD_TYPE)
                        .build(), callback
                )
            })
        }
    }
}
