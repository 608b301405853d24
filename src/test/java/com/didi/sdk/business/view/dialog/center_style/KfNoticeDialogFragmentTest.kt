/*
 * Shows that DialogInfo with STYLE_NOTICE makes DialogService return a KfNoticeDialogFragment. The
 * highlighted button takes AppInfoService's highlight colour, while the other uses color_666666. A
 * click reaches the OnButtonClickListener with the button's type, an id and its title.
 */
package com.didi.sdk.business.view.dialog.center_style

import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.business.view.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KfNoticeDialogFragmentTest {

    @Test
    fun noticeStyleShowsCentredDialogWithHighlightedButton() {
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        val clicks = ArrayList<String>()
        val info = DialogServiceProvider.DialogInfo.Builder()
            .setTitle("Allow overlay")
            .setStyle(DialogServiceProvider.DialogInfo.STYLE_NOTICE)
            .addButton(DialogButtonInfo.Builder().setButtonType(1).setTitle("Open").setHighlighted(true).build())
            .addButton(DialogButtonInfo.Builder().setButtonType(2).setTitle("Later").build())
            .build()
        val dialog = DialogService.getInstance().showDialog(activity, info,
            DialogServiceProvider.OnButtonClickListener { type, id, title -> clicks.add("$type/$id/$title") })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog is KfNoticeDialogFragment)
        val root = dialog!!.requireView()
        // The buttons keep the order they were added in: the first lands in first_button and the
        // second in second_button.
        val open = root.findViewById<TextView>(R.id.first_button)
        val later = root.findViewById<TextView>(R.id.second_button)
        assertEquals(AppInfoService.getInstance().highlightColor, open.currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.color_666666), later.currentTextColor)
        later.performClick()
        // Clicking "Later" gives its button type 2, id 1 for the second button added, and its
        // title.
        assertEquals(listOf("2/1/Later"), clicks)
    }
}
