package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

/**
 * Gives each tab its list model, scoped to the owner; null for a tab without one.
 */
class OrderListViewModelProvider {
    fun create(type: OrderTabType, owner: LifecycleOwner): OrderSelectorActivity.ViewTouchEventDispatcher? {
        // An owner without a view model store gets null.
        val store = owner as? ViewModelStoreOwner ?: return null
        return when (type) {
            // ViewModelProvider returns the same model for the same store, so repeated calls share
            // it.
            OrderTabType.HH_SELECTOR -> ViewModelProvider(store).get(InstantOrderListViewModel::class.java)
        }
    }
}
