/*
 * Registered through the ServiceProvider annotation as the OrderSelectorServiceProvider: its data
 * hold one tab per FlavorConfig tab, and showing the selector opens OrderSelectorActivity.
 */
package com.didi.sdk.business.orderselector

import android.content.Context
import com.didi.sdk.business.api.OrderSelectorApi
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The app's order selector: its data are this build's tabs; showing it opens the selector screen.
 */
@ServiceProvider(OrderSelectorServiceProvider::class)
class OrderSelectorServiceImpl : OrderSelectorServiceProvider {
    override fun getOrderSelectorData(): OrderSelectorApi.SelectorInfo = OrderSelectorApi.SelectorInfo().apply {
        // Each tab's type is its ordinal, so reordering the tab constants changes the numbers
        // callers receive.
        tabs = FlavorConfig.getTabs().map {
            OrderSelectorServiceProvider.OrderSelectorTab().apply {
                type = it.ordinal
                name = it.title
            }
        }
    }

    /**
     * Only the context is used; the mode, source and ids are ignored.
     */
    override fun showOrderSelector(mode: Int, context: Context?, source: String?, traceId: String?, originId: String?, destId: String?) {
        OrderSelectorActivity.actionStart(context)
    }
}
