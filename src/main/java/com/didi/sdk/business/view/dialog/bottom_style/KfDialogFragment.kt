/*
 * Bottom-anchored dialog fragment that renders a DialogInfo's title, message, icon and buttons
 * with the kf_intercept_dialog_layout. After the base class inflates the layout, onCreateViewImpl
 * binds the view references, and the overridden getters hand them back to AbsDialogFragment to
 * fill. When DialogInfo sets no positive line limit, the message view's height is capped after the
 * first layout pass. The cap leaves the message and the rest of the dialog together within about
 * half the screen height. Links tapped in the message text open through WebService.
 */
package com.didi.sdk.business.view.dialog.bottom_style

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.base.AbsDialogFragment
import com.didi.sdk.tools.utils.DisplayUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

open class KfDialogFragment(
    private val dialogInfo: DialogServiceProvider.DialogInfo
) : AbsDialogFragment(dialogInfo), KfTextView.OnLinkClickListener {

    protected var mLlRootLayout: LinearLayout? = null
    protected var mCancelBtnLayout: ViewGroup? = null
    protected var mCancelButton: ImageView? = null
    protected var mIcon: NetImageView? = null
    protected var mTitle: KfTextView? = null
    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null
    protected var mButtonLayout: ViewGroup? = null
    protected var mFirstButton: KfTextView? = null
    protected var mHorizontalSecondButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null
    protected var mThirdButton: KfTextView? = null

    override fun getCloseBtn(): ImageView? = mCancelButton
    override fun getMsgView(): KfTextView? = mContent
    override fun getTitleView(): KfTextView? = mTitle
    override fun getIconView(): NetImageView? = mIcon

    fun getCloseBtnLayout(): ViewGroup? = mCancelBtnLayout
    fun getExtraInfoLayout(): FrameLayout? = mExtraInfoLayout
    override fun getButtonLayout(): ViewGroup? = mButtonLayout

    /**
     * Index 1 maps to the horizontal second button rather than mSecondButton, and any other index,
     * including 2, yields null.
     */
    override fun getButtonByIndex(index: Int): TextView? {
        return when (index) {
            0 -> mFirstButton
            1 -> mHorizontalSecondButton
            else -> null
        }
    }

    override fun getStyle(): Int {
        return R.style.KfDialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogAnimStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.kf_intercept_dialog_layout
    }

    override fun onCreateViewImpl(contentView: View) {
        mLlRootLayout = contentView.findViewById(R.id.ll_root_layout)
        mCancelBtnLayout = contentView.findViewById(R.id.rl_cancel_layout)
        mCancelButton = contentView.findViewById(R.id.cancel_btn)
        mIcon = contentView.findViewById(R.id.iv_icon)
        mTitle = contentView.findViewById(R.id.title)
        mContent = contentView.findViewById<KfTextView?>(R.id.content)?.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
            setOnLinkClickListener(this@KfDialogFragment)
        }
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)
        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mHorizontalSecondButton = contentView.findViewById(R.id.horizontal_second_button)
        mSecondButton = contentView.findViewById(R.id.second_button)
        mThirdButton = contentView.findViewById(R.id.third_button)
        if (dialogInfo.contentMaxLineCount <= 0) {
            // 未限制行数时，布局完成后按根布局高度重新计算内容最大高度
            mContent?.maxHeight = 0
            // Setting maxHeight to 0 first keeps the message out of the root's measured height.
            // Posting delays the adjustment until after layout, because the root height reads as 0
            // before that.
            contentView.post { autoAdjustDialogHeight() }
        }
    }

    private fun autoAdjustDialogHeight() {
        val mLlRootLayout = mLlRootLayout ?: return
        // Example: on a 2000 px screen the cap is 1000. If the root measures 640 with the message
        // held at zero height, the message may grow to 360 px. A root taller than 1000 gives 0
        // instead of a negative height.
        mContent?.maxHeight = (mMaxContentViewHeight.value - mLlRootLayout.height).coerceAtLeast(0)
    }

    /**
     * Half the display height in pixels, rounded by adding 0.5 before truncating, so 1921 gives
     * 961. It is computed once on first use and then reused.
     */
    private val mMaxContentViewHeight: Lazy<Int> = lazy {
        val metrics = DisplayUtils.metrics
        (0.5f * metrics.heightPixels + 0.5f).toInt()
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowWidthLp(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeightLp(): Int {
        return 0
    }

    override fun refreshButtonViews(
        button: List<DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // The base refresh runs first, then the button row's top margin is set to the _34_dp
        // dimension when the message is shown and to _40_dp otherwise.
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        (getButtonLayout()?.layoutParams as? LinearLayout.LayoutParams)?.let { layoutParams ->
            val res = resources
            layoutParams.topMargin =
                res.getDimensionPixelSize(if (msgViewShown) R.dimen._34_dp else R.dimen._40_dp)
            // Assigning the params back makes the view request a layout, so the new margin takes
            // effect.
            getButtonLayout()?.layoutParams = layoutParams
        }
    }

    override fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {
        // Both branches set the background and the text colour, so a button restyled from
        // highlighted to normal keeps nothing from its earlier look.
        if (buttonInfo.is_highlight) {
            button.setBackgroundResource(R.drawable.shape_bg_btn_highlight)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.shape_bg_btn_normal)
            button.setTextColor(Color.BLACK)
        }
    }

    override fun onTextLinkClicked(linkText: String, linkUrl: String) {
        // Once the fragment is detached, context is null and the click is dropped.
        context?.let { WebService.getInstance().openLink(it, linkUrl, linkText) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
