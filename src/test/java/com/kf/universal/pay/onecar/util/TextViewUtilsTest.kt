/*
 * Checks the TextView extension helpers. notNullOrBlankToVisible hides the view and returns false
 * for blank text, shows the view for real text and lets an optional lambda set that text, and
 * returns false on a null receiver. setTextOrDefault falls back to the default for blank text, and
 * visibleOrInvisible hides with INVISIBLE rather than GONE.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewUtilsTest {

    @Test
    fun showsHidesAndDefaultsText() {
        val tv = TextView(RuntimeEnvironment.getApplication())
        assertFalse(tv.notNullOrBlankToVisible("  "))
        assertEquals(View.GONE, tv.visibility)
        // The text written by the lambda is what remains, so the view shows <a> rather than a.
        assertTrue(tv.notNullOrBlankToVisible("a") { t, s -> t.text = "<$s>"; true })
        assertEquals("<a>" to View.VISIBLE, tv.text.toString() to tv.visibility)
        assertFalse(tv.setNotNullOrBlank(null))
        assertTrue(tv.setNotNullOrBlank("b"))
        tv.setTextOrDefault(" ", "def")
        assertEquals("def", tv.text.toString())
        tv.visibleOrInvisible(null)
        // visibleOrInvisible(null) keeps the old text and only hides the view, which still holds
        // its layout space.
        assertEquals("def" to View.INVISIBLE, tv.text.toString() to tv.visibility)
        tv.visibleOrInvisible("c")
        assertEquals("c" to View.VISIBLE, tv.text.toString() to tv.visibility)
        assertFalse((null as TextView?).notNullOrBlankToVisible("x"))
    }
}
