/*
 * Shows an InterceptDialogWithCheckBox on a Robolectric activity and checks that its extra content
 * comes from the init callback. The callback adds a checkbox to the extra-info layout. The
 * dialog's message view stays hidden even though the info carries a message, and the button row
 * sits with no top margin.
 */
package com.didi.sdk.business.modesettings.dest.dialog

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.view.BaseRawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptDialogWithCheckBoxTest {

    @Test
    fun contentComesFromInitCallbackAndButtonsSitWithoutMargin() {
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        val info = DialogServiceProvider.DialogInfo.Builder().setTitle("Destination").setMessage("hidden")
            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(1).setText("OK").build())
            .build()
        val dialog = InterceptDialogWithCheckBox(info)
        // The callback is registered before show, and the checkbox is found once the dialog is
        // shown, so onViewInit must run while the dialog builds its view.
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                dialog.getExtraInfoLayout()!!.addView(CheckBox(dialog.requireContext()).apply { text = "Don't remind" })
            }
        })
        dialog.show(activity.supportFragmentManager, "check")
        // Idling the main looper lets the fragment transaction commit, so that requireView has a
        // view to return.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        // The info sets the message "hidden", yet R.id.content is expected to be GONE, so the
        // message is not what fills the dialog body.
        assertEquals(View.GONE, root.findViewById<View>(R.id.content).visibility)
        assertEquals("Don't remind", (dialog.getExtraInfoLayout()!!.getChildAt(0) as CheckBox).text.toString())
        // The button row's LinearLayout params must have a topMargin of 0.
        assertEquals(0, (root.findViewById<View>(R.id.ll_buttons).layoutParams as LinearLayout.LayoutParams).topMargin)
    }
}
