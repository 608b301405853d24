/*
 * Drives DialogService.showDialog with button-callback info and checks the bottom-style
 * KfDialogFragment it returns. The title is shown, and the icon view appears only when info.icon
 * is set. The HTML link in the message becomes a ClickableSpan that opens WebPageActivity with the
 * link's url and text. The default button gets a distinct colour, and clicks reach onConfirm or
 * onCancel, which record into answers.
 */
package com.didi.sdk.business.view.dialog.bottom_style

import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KfDialogFragmentTest {

    /**
     * Callback calls are recorded in order, shared by both dialogs shown in the test.
     */
    private val answers = ArrayList<String>()
    private val callback = object : DialogServiceProvider.ButtonCallback<Any> {
        override fun onConfirm(dialogOrderId: String?, data: Any?, h5Url: String?) { answers.add("confirm") }
        override fun onCancel(dialogOrderId: String?, data: Any?, h5Url: String?) { answers.add("cancel") }
    }

    /**
     * Built fresh for each dialog: type 2 "No" is added first and type 1 "Yes" is marked default,
     * and the message holds one anchor.
     */
    private fun info() = DialogServiceProvider.DialogInfo.Builder()
        .setTitle("Rules")
        .setMessage("Read the <a href=\"http://127.0.0.1/rule\">rule</a>")
        .addButton(DialogButtonInfo.Builder().setType(2).setText("No").build())
        .addButton(DialogButtonInfo.Builder().setType(1).setText("Yes").setIsDefault(true).build())
        .build()

    @Test
    fun bottomDialogShowsInfoOpensLinkAndAnswersButtons() {
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        // Only the icon view's visibility is checked, and the second dialog shows it depends on
        // icon being set, not on any image loading.
        val info = info().apply { icon = "http://127.0.0.1:1/icon.png" }
        val dialog = DialogService.getInstance().showDialog(activity, info, callback) as KfDialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals("Rules", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_icon).visibility)

        val content = root.findViewById<TextView>(R.id.content)
        // single() asserts that the message has exactly one clickable span, which is built from
        // the anchor.
        val link = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java).single()
        link.onClick(content)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1/rule", web.getStringExtra(WebPageActivity.EXTRA_URL))
        // The anchor text, not the dialog title, becomes the page-title extra.
        assertEquals("rule", web.getStringExtra(WebPageActivity.EXTRA_TITLE))

        // The type 1 default button lands in horizontal_second_button with white text, while
        // first_button is black.
        val yes = root.findViewById<TextView>(R.id.horizontal_second_button)
        assertEquals("Yes", yes.text.toString())
        assertEquals(Color.WHITE, yes.currentTextColor)
        assertEquals(Color.BLACK, root.findViewById<TextView>(R.id.first_button).currentTextColor)
        // A confirm click calls onConfirm and dismisses the dialog, and idling commits the removal
        // so that isAdded turns false.
        yes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm"), answers)
        assertFalse(dialog.isAdded)

        val second = DialogService.getInstance().showDialog(activity, info(), callback)!!
        shadowOf(Looper.getMainLooper()).idle()
        // Without an icon url, the icon view is GONE.
        assertEquals(View.GONE, second.requireView().findViewById<View>(R.id.iv_icon).visibility)
        // cancel_btn calls onCancel, which is appended after the earlier confirm.
        second.requireView().findViewById<View>(R.id.cancel_btn).performClick()
        assertEquals(listOf("confirm", "cancel"), answers)
    }
}
