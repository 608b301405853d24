/*
 * Detects rapid repeat clicks by comparing the current time with the last accepted click time,
 * which all callers share in the companion object.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {

    companion object {
        private const val DEFAULT_TIME_LENGTH = 1000
        private var sLastClickTime = 0L

        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_TIME_LENGTH)
        }

        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val currentTime: Long = System.currentTimeMillis()
            val timeSpace = currentTime - sLastClickTime
            // A gap from 1 ms up to, but not including, timeLength counts as fast. For example,
            // 400 ms with a 1000 limit returns true and keeps the old timestamp.
            if (1L <= timeSpace && timeLength > timeSpace) {
                return true
            }
            sLastClickTime = currentTime
            return false
        }
    }
}
