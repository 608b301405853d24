/*
 * Checks TimeUtil.changeTimeToStr: 125 seconds becomes 2 minutes 5 seconds (125 = 2 × 60 + 5), and
 * a negative count prints as zero.
 */
package com.didi.sdk.foundation.map.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {

    @Test
    fun secondsBecomeMinutesAndSecondsAndNegativeIsZero() {
        assertEquals("2分5秒", TimeUtil.changeTimeToStr(125))
        assertEquals("0分0秒", TimeUtil.changeTimeToStr(-3))
    }
}
