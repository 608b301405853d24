package com.didi.sdk.business.api

import android.app.Activity
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity

/**
 * Knows the business screens, where broadcast orders are shown.
 */
class BusinessActivityManager private constructor() {

    /**
     * Whether the activity is the business screen on top, the one that shows broadcast orders.
     */
    fun isTopActivity(activity: Activity?): Boolean =
        activity is OrderSelectorActivity && !activity.isFinishing

    companion object {
        /**
         * Created on the first getInstance. Kotlin's default lazy is synchronized, so only one
         * instance is made.
         */
        private val INSTANCE by lazy { BusinessActivityManager() }

        @JvmStatic
        fun getInstance(): BusinessActivityManager = INSTANCE
    }
}
