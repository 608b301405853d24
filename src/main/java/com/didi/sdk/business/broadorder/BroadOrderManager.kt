package com.didi.sdk.business.broadorder

import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * Holds the broadcast order being offered to the driver and shows it again on request.
 */
class BroadOrderManager private constructor() {

    /**
     * Volatile, so hasBroadOrder on any thread sees the latest order.
     */
    class OrderCache {
        @Volatile
        var order: BroadOrder? = null
    }

    val orderCache = OrderCache()

    fun hasBroadOrder(): Boolean = orderCache.order != null

    /**
     * Shows the order again, as when it first came.
     */
    fun restoreOrder(order: BroadOrder?) {
        // A null order does nothing.
        order?.let { FlavorBroadOrderManager.processBroadOrderToBeShown(it) }
    }

    companion object {
        /**
         * Built on the first getInstance() call. Kotlin's lazy is synchronized by default.
         */
        private val INSTANCE by lazy { BroadOrderManager() }

        @JvmStatic
        fun getInstance(): BroadOrderManager = INSTANCE
    }
}
