package com.didi.sdk.business.orderselector.view.instant_list

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity

/**
 * The instant order list's model: remembers when the driver last touched the selector.
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewTouchEventDispatcher {
    var lastTouchTime: Long = 0
        private set

    override fun dispatchTouchEvent(ev: MotionEvent) {
        // eventTime uses the uptimeMillis time base, not wall-clock time.
        lastTouchTime = ev.eventTime
    }
}
