package com.didi.sdk.business.api;

import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;

/**
 * Order selector types.
 */
public interface OrderSelectorApi {

    /**
     * The selector's data: its diversion image and its tabs.
     */
    class SelectorInfo extends OrderSelectorServiceProvider.OrderSelectorData {
    }
}
