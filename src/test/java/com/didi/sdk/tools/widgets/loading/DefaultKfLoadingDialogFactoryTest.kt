/*
 * Builds a loading dialog with dimming on and off and reads FLAG_DIM_BEHIND from its window flags;
 * the flag is set only when dimEnable is true.
 */
package com.didi.sdk.tools.widgets.loading

import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultKfLoadingDialogFactoryTest {

    @Test
    fun dimIsKeptOnlyWhenEnabled() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val dims = listOf(true, false).map { dimEnable ->
            DefaultKfLoadingDialogFactory().create(activity, dimEnable).window!!.attributes.flags and
                WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0
        }
        assertEquals(listOf(true, false), dims)
    }
}
