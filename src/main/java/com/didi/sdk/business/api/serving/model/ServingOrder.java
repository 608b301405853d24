package com.didi.sdk.business.api.serving.model;

import android.text.TextUtils;

/**
 * The order being served and its state.
 */
public class ServingOrder {
    /** State of an order whose service has started. */
    public static final int STATE_SERVING = 4;

    /**
     * The fields are final, so a changed state needs a new ServingOrder.
     */
    private final String orderId;
    private final int orderState;

    public ServingOrder(String orderId, int orderState) {
        this.orderId = orderId;
        this.orderState = orderState;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderState() {
        return orderState;
    }

    /** An order is valid when it has an id. */
    public boolean isValid() {
        // TextUtils.isEmpty treats both null and "" as no id.
        return !TextUtils.isEmpty(orderId);
    }
}
