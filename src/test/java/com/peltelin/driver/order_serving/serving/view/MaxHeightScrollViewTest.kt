/*
 * Robolectric test that MaxHeightScrollView caps its measured height at the maxHeight set in its
 * attributes, and that setMaxHeight(0) removes the cap.
 */
package com.peltelin.driver.order_serving.serving.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxHeightScrollViewTest {
    private fun measuredHeight(view: MaxHeightScrollView, childHeight: Int): Int {
        view.removeAllViews()
        view.addView(View(view.context).apply { minimumHeight = childHeight }, ViewGroup.LayoutParams(10, childHeight))
        // An exact width and an AT_MOST height of 1000 leave room above both child sizes, so any
        // cap seen comes from the view itself.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))
        return view.measuredHeight
    }

    @Test
    fun capsItsHeightAtTheMaximumFromItsAttribute() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxHeight, "100px").build()
        val view = MaxHeightScrollView(RuntimeEnvironment.getApplication(), attrs)
        // A 500 px child is cut to 100, and a 50 px child keeps its 50.
        assertEquals(100, measuredHeight(view, 500))
        assertEquals(50, measuredHeight(view, 50))
        view.setMaxHeight(0)
        assertEquals(500, measuredHeight(view, 500))
    }
}
