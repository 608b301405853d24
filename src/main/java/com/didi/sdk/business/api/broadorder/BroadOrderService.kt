/*
 * Reads the order on offer from BroadOrderManager's order cache on each access; it holds no state
 * of its own and may return null.
 */
package com.didi.sdk.business.api.broadorder

import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * Broadcast order service: the order on offer.
 */
class BroadOrderService private constructor() {

    val currentOrder: BroadOrder?
        get() = BroadOrderManager.getInstance().orderCache.order

    companion object {
        private val INSTANCE by lazy { BroadOrderService() }

        @JvmStatic
        fun getInstance(): BroadOrderService = INSTANCE
    }
}
