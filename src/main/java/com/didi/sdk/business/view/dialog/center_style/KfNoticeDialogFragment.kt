/*
 * Provides a centered notice dialog on top of AbsDialogFragment, supplying its layout, style,
 * window animation, fixed width and button views through overridden hooks. Views are looked up
 * once in onCreateViewImpl and kept in protected fields, so subclasses and the base class reach
 * them through the getters. This dialog offers no icon and no close button, since both of those
 * getters return null. Up to two buttons are exposed by index, and each button's text color
 * follows its highlight flag.
 */
package com.didi.sdk.business.view.dialog.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.base.AbsDialogFragment
import com.didi.sdk.tools.widgets.KfTextView

open class KfNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : AbsDialogFragment(dialogInfo) {

    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    fun getExtraInfoLayout(): FrameLayout? {
        return mExtraInfoLayout
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getCloseBtn(): View? {
        return null
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.CenterNoticeDialogAnimStyle
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun getWindowWidthLp(): Int {
        // Width comes from a dimension resource, converted to pixels for the current screen
        // density.
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.kf_intercept_notice_dialog_layout
    }

    /**
     * Until this runs, every view getter here returns null, because every field starts as null.
     */
    override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById<KfTextView>(R.id.content)?.apply {
            // Lets long content scroll inside the text view instead of being cut off.
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    override fun getButtonByIndex(index: Int): TextView? {
        // Index 0 maps to the first button and 1 to the second; any other index yields null.
        when (index) {
            0 -> return mFirstButton
            1 -> return mSecondButton
        }
        return null
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        //高亮按钮使用 AppInfoService 提供的颜色
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppInfoService.getInstance().highlightColor)
        } else {
            // Non-highlighted buttons get a fixed color resource, so both branches always set a
            // text color.
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }
}
