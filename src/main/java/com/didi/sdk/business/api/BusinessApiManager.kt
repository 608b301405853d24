package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.business.api.orderselector.OrderSelectorManager

/**
 * Hands business events to the screens that show them.
 */
class BusinessApiManager private constructor() {

    /**
     * A broadcast order is to be shown: opens the order selector, where the driver takes orders.
     */
    fun handleBroadOrder(context: Context?) {
        // Passes context as given, even null. The last three arguments are left null.
        OrderSelectorManager.getInstance().showOrderSelector(MODE_BROAD_ORDER, context, SOURCE_BROAD_ORDER, null, null, null)
    }

    companion object {
        /**
         * Mode and source tell the selector it was opened for a broadcast order.
         */
        const val MODE_BROAD_ORDER = 0
        const val SOURCE_BROAD_ORDER = "broad_order"

        private val INSTANCE by lazy { BusinessApiManager() }

        @JvmStatic
        fun getInstance(): BusinessApiManager = INSTANCE
    }
}
