package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.model.ServingOrder;

/**
 * Holds the order being served.
 */
public final class OrderCache {
    /**
     * Volatile, so a read on any thread sees the order last set.
     */
    private volatile ServingOrder currentOrder;

    /** The order being served, or null. */
    public ServingOrder getCurrentOrder() {
        return currentOrder;
    }

    /**
     * Package-private, so only classes in this package replace the current order.
     */
    void setCurrentOrder(ServingOrder order) {
        currentOrder = order;
    }
}
