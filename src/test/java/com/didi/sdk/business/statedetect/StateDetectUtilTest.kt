/*
 * Tests StateDetectUtil.call400, which shows a dialog fragment titled with the connect-customer
 * string and showing the customer service phone as its content. The first button closes the dialog
 * without starting anything. On a fresh dialog, the horizontal second button starts a dial intent
 * for that number.
 */
package com.didi.sdk.business.statedetect

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.business.view.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StateDetectUtilTest {

    @Test
    fun call400ShowsPhoneAndConfirmOpensDialer() {
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        StateDetectUtil.call400(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one fragment is attached.
        val root = (activity.supportFragmentManager.fragments.single() as DialogFragment).requireView()
        assertEquals(activity.getString(R.string.state_detect_connect_customer), root.findViewById<TextView>(R.id.title).text.toString())
        val phone = activity.getString(R.string.customer_service_phone)
        assertEquals(phone, root.findViewById<TextView>(R.id.content).text.toString())
        root.findViewById<TextView>(R.id.first_button).performClick()
        // The first button starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        StateDetectUtil.call400(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Calling single() again after the second call proves the first dialog was removed by its
        // button click.
        val second = (activity.supportFragmentManager.fragments.single() as DialogFragment).requireView()
        second.findViewById<TextView>(R.id.horizontal_second_button).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI is "tel:" followed by the phone string unchanged.
        assertEquals("tel:$phone", dial.dataString)
    }
}
