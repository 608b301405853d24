/*
 * Checks the resource and colour extension helpers and their fallbacks. Resource id 0 gives an
 * empty string and colour 0. A colour string that cannot be parsed, or a null one, gives the
 * default passed in, such as 7.
 */
package com.didi.sdk.foundation.tools

import android.graphics.Color
import com.didi.sdk.foundation.map.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtFunctionUtilTest {

    @Test
    fun resourceAndColourHelpers() = with(ExtFunctionUtil()) {
        assertEquals("1分2秒", R.string.common_txt_minute_second.getAsString(1, 2))
        assertEquals("", 0.getAsString())
        assertEquals(0, 0.getAsColor())
        assertEquals(Color.RED, "#FF0000".parseAsColor())
        assertEquals(7, "not a colour".parseAsColor(7))
        assertEquals(7, (null as String?).parseAsColor(7))
    }
}
