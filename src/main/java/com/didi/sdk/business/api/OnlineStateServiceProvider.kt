package com.didi.sdk.business.api

import com.didi.sdk.business.carstatus.CarStateManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * Types of the driver's online state: the backend's answers to getting and setting it.
 */
interface OnlineStateServiceProvider {

    companion object {
        /** The state a driver is in when not online. */
        fun default(): Int = CarStateManager.STATE_OFFLINE
    }

    /**
     * data stays null when the response has no "data" field.
     */
    class GetOnlineStatusResponse : BaseNetResponse() {
        @JvmField
        @SerializedName("data")
        var data: Data? = null

        /**
         * Gson builds Data through its no-arg constructor, so a flag missing from the JSON stays
         * 0.
         */
        class Data {
            @JvmField
            @SerializedName("need_offline")
            var needOffline: Int = 0

            @JvmField
            @SerializedName("is_online")
            var isOnline: Int = 0

            @JvmField
            @SerializedName("is_record_permission")
            var isRecordPermission: Int = 0
        }
    }

    class SetOnlineStatusResponse : BaseNetResponse() {
        /**
         * hookInfo takes whatever JSON came back; Gson makes an Any a map, list, string, number or
         * boolean.
         */
        class InterceptData {
            @JvmField
            @SerializedName("hook_info")
            var hookInfo: Any? = null

            @JvmField
            @SerializedName("type")
            var type: Int = 0
        }
    }
}
