/*
 * Generic network response with a Gson-mapped data payload, which stays null when absent.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {

    @JvmField
    @SerializedName("data")
    var data: T? = null
}
