/*
 * Checks CustomWidthPopupWebViewFragment's layout and events. The web container takes the screen
 * width less the _10_dp dimension, and its height is that width times the item's ratio. The close
 * button and placeholder get their size and visibility, and the WebView loads the item's url. A
 * link followed in the page and a tap on close both reach the registered listener, in that order.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomWidthPopupWebViewFragmentTest {

    @Test
    fun popup_isSizedByRatio_andReportsClicksAndClose() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The third argument is the ratio, so 0.5 makes the height half the width: 1071 px wide
        // gives 535.5, cut to 535 by toInt.
        val data = PopupBannerItem.Data("b1", "http://h/banner", 0.5f)
        val fragment = CustomWidthPopupWebViewFragment.newInstance(data)
        val events = ArrayList<String>()
        // The listener is registered before the fragment is added, so it is in place when the view
        // is built.
        fragment.registerEventListener(object : ChildBannerEventListener {
            override fun onBannerClick(data: PopupBannerItem.Data) {
                events.add("click " + data.id)
            }

            override fun onClose() {
                events.add("close")
            }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        // The width starts from the system display metrics rather than the activity's, minus the
        // _10_dp dimension.
        val width = Resources.getSystem().displayMetrics.widthPixels - activity.resources.getDimensionPixelSize(R.dimen._10_dp)
        val container = root.findViewById<View>(R.id.web_container)
        assertEquals(width, container.layoutParams.width)
        assertEquals((width * 0.5f).toInt(), container.layoutParams.height)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen._36_dp), root.findViewById<View>(R.id.iv_close).layoutParams.width)
        assertEquals(View.GONE, root.findViewById<View>(R.id.view_placeholder).visibility)
        val web = (container as ViewGroup).getChildAt(0) as WebView
        assertEquals("http://h/banner", shadowOf(web).lastLoadedUrl)

        // Calling the client's shouldOverrideUrlLoading acts as a link followed in the page, which
        // must be reported as a click carrying the item's id.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://h/target")
        root.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(listOf("click b1", "close"), events)
    }
}
