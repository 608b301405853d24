/*
 * Maps each order tab type to a creator of its page fragment; the map is built lazily on first
 * lookup and holds only HH_SELECTOR, so other tab types yield null.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class OrderSelectorFragmentFactory {
    private val factories by lazy {
        mapOf(
                Pair(OrderTabType.HH_SELECTOR, object : Creator {
                    // The narrowed return type lets create return InstantOrderWrapperFragment
                    // instead of plain Fragment.
                    override fun create(): InstantOrderWrapperFragment {
                        return InstantOrderWrapperFragment()
                    }
                }))
    }

    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        val creator = factories[tabType]
        return creator?.create()
    }

    interface Creator {
        fun create(): Fragment
    }
}
