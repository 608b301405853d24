/*
 * Groups string constants that name pages in the order-serving flow. They sit in the companion
 * object, so callers read them without an instance.
 */
package com.peltelin.driver.order_serving

class ServingOmegaUtil {
    companion object {
        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"

        /**
         * page id
         */
        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"
        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"

        const val PAGE_TYPE_TRIP_END = "trip_end"
        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"
    }
}
