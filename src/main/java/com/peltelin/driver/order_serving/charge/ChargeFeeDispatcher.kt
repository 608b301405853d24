package com.peltelin.driver.order_serving.charge

import com.didi.sdk.foundation.tools.sendBroadcast

/**
 * Hands a realtime fee on to the app as an in-app broadcast: ACTION_ORDER_FEE with the FeeInfo
 * under EXTRA_FEE_INFO.
 */
object ChargeFeeDispatcher {
    /**
     * Receivers must use these exact names.
     */
    const val ACTION_ORDER_FEE = "action_order_realtime_fee"
    const val EXTRA_FEE_INFO = "extra_fee_info"

    @JvmStatic
    fun dispatch(fee: FeeInfo) {
        // FeeInfo is Serializable, which lets it go as an intent extra.
        sendBroadcast(ACTION_ORDER_FEE) { it.putExtra(EXTRA_FEE_INFO, fee) }
    }
}
