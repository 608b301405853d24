package com.didi.sdk.tools.utils

class DoubleClickUtil {

    companion object {
        private const val CONSTANT_1000 = 1000
        private var sLastClickTime = 0L

        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(CONSTANT_1000)
        }

        /**
         * Returns true when the previous accepted click is at least 1 ms and less than timeLength
         * ms ago. Rejected clicks do not move the timestamp. The timestamp is shared by all
         * callers.
         */
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val currentTime: Long = System.currentTimeMillis()
            val timeSpace = currentTime - sLastClickTime
            if (1L <= timeSpace && timeLength > timeSpace) {
                return true
            }
            sLastClickTime = currentTime
            return false
        }
    }
}
