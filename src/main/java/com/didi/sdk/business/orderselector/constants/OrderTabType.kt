package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

/**
 * The order selector's tabs, each with its title.
 */
enum class OrderTabType(private val titleRes: Int) {
    HH_SELECTOR(R.string.order_tab_hh_selector);

    /**
     * Looked up on each read, so it follows the current resources.
     */
    val title: String
        get() = ResourceUtils.getString(titleRes)
}
