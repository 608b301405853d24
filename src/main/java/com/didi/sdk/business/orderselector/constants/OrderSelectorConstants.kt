/*
 * Collects default values, time thresholds, notice strings and one error number for the order
 * selector. The two strings are read from resources when the companion object is first
 * initialized, so ResourceUtils must be usable by then.
 */
package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

class OrderSelectorConstants {
    companion object {
        const val DEFAULT_DISTANCE_LIMIT : Int = 1800
        const val DEFAULT_SELECTED_TIME_RANGE : Int = -1
        const val DEFAULT_SELECTED_PASSING_DEGREE : Int = 5
        const val DEFAULT_RESERVE_TIME : Long = 0
        const val DEFAULT_PAGING_SIZE : Int = 3000
        const val DEFAULT_PAGING_INDEX : Int = 10
        /**
         * 60 * 3 gives 180 seconds, that is three minutes.
         */
        const val AUTO_REFRESH_DURATION_IN_SECOND : Long = 60 * 3L
        const val CLOSE_ALERT_THRESHOLD_IN_SECOND : Long = 30
        /**
         * This cannot be const because its value is looked up from string resources at run time.
         */
        val AUTO_REFRESH_DESC : String = ResourceUtils.getString(R.string.auto_refresh_desc);
        val CLOSE_ALERT_DESC : String = ResourceUtils.getString(R.string.order_selector_close_notice_desc);
        const val DEFAULT_DIFF_ON_MODIFY_TIME : Int = 30;
        const val GRAB_NOTICE_DURATION_IN_SECONDS : Int = 0
        const val DEFAULT_ORDER_SORT_TYPE : Int = 0
        const val DEFAULT_PASSING_DEGREE_ON_NO_GRAB : Int = 80

        class ErrorNo {
            companion object {
                const val RESPONSE_ILLEGAL_RESERVE_ORDER_DETAIL : Int = 505122
            }
        }
    }
}
