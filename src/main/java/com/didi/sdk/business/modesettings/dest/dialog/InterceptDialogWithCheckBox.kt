/*
 * A bottom-style dialog that hides the standard message view and instead hands itself to a
 * caller-supplied callback once its view exists, so the caller fills in the content. The callback
 * has to be set before the view is created. The button row's top margin changes with whether a
 * message view is shown.
 */
package com.didi.sdk.business.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : KfDialogFragment(dialogInfo) {

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

    /**
     * Reading this before the setter has run throws UninitializedPropertyAccessException, so
     * onViewCreatedImpl fails without it.
     */
    private lateinit var mOnInterceptPageInitcallback : OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback : OnInterceptPageInitCallBack) {
        mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {

        // The message view is always hidden here, whatever content is passed in.
        getMsgView()?.visibility = View.GONE

        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // The base class lays out the buttons first; only the margin is adjusted afterwards.
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val lp = getButtonLayout()?.layoutParams
        if (lp is LinearLayout.LayoutParams) {
            lp.topMargin =
                if(msgViewShown){
                    resources.getDimensionPixelSize(R.dimen._34_dp)
                }else{
                    0
                }
            // Setting the params back makes the view apply the new margin.
            getButtonLayout()?.layoutParams = lp
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
