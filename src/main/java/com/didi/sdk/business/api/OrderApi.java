package com.didi.sdk.business.api;

/**
 * Order types shared by the order modules.
 */
public interface OrderApi {

    /**
     * An order reduced to its product id and its business id.
     */
    interface Order {
        int getProductId();

        int getBusinessId();
    }
}
