package com.didi.sdk.business.api

import com.didi.sdk.business.broadorder.BroadOrderManager

/**
 * Controls the broadcast orders on offer.
 */
class BroadOrderController private constructor() {

    /**
     * Drops the order on offer if it is the one with this id.
     */
    fun removeOrder(oid: String?) {
        val cache = BroadOrderManager.getInstance().orderCache
        // Locks on the cache itself, so the check and the clear happen as one step for anyone else
        // who also locks it.
        synchronized(cache) {
            // With a null oid, an order whose mOid is null is also dropped.
            if (cache.order?.mOid == oid) cache.order = null
        }
    }

    companion object {
        private val INSTANCE by lazy { BroadOrderController() }

        @JvmStatic
        fun getInstance(): BroadOrderController = INSTANCE
    }
}
