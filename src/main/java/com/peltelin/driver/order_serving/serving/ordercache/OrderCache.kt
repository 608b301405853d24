package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/** Values the app keeps per order id while the order is served, e.g. its plutus data. */
class OrderCache private constructor() {

    /**
     * A concurrent map, so puts and gets from different threads need no lock; keys and values can
     * never be null.
     */
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String): String? = values[key]

    companion object {
        /**
         * One shared instance for the whole process.
         */
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = INSTANCE
    }
}
