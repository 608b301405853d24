/*
 * Builds a no-title dialog from the DialogInfo given at construction: the subclass supplies the
 * layout and finds the title, icon, message, close and indexed button views, which onCreateView
 * fills. Whether title and message are shown is passed on, so overriding refresh methods can react
 * to it. Every button or close click dismisses the dialog before the listener hears of it; the
 * DialogInfo's track event is sent on create, each button's on its click.
 */
package com.didi.sdk.business.view.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.tools.imageloader.ImageLoader

/**
 * Dialog built from a DialogInfo: the subclass names its layout and views, this fills them and
 * hands each click to the listener it was shown with.
 */
abstract class AbsDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {

    private var onButtonClickListener: DialogServiceProvider.OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: DialogServiceProvider.OnButtonClickListener?) {
        onButtonClickListener = listener
    }

    abstract fun getLayoutId(): Int
    abstract fun getCloseBtn(): View?
    abstract fun getMsgView(): TextView?
    abstract fun getTitleView(): TextView?
    abstract fun getIconView(): ImageView?
    abstract fun getButtonLayout(): ViewGroup?
    abstract fun getButtonByIndex(index: Int): TextView?

    open fun getStyle(): Int = 0
    open fun getWindowAnimations(): Int = 0
    open fun getWindowGravity(): Int = android.view.Gravity.CENTER
    /** 0 means wrap content. */
    open fun getWindowWidthLp(): Int = 0
    /** 0 means wrap content. */
    open fun getWindowHeightLp(): Int = 0

    open fun onCreateViewImpl(contentView: View) {}
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, as setStyle requires; getStyle's default 0 keeps the
        // default theme.
        setStyle(STYLE_NO_TITLE, getStyle())
        track(dialogInfo.trackEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(contentView)
        // The title's shown state comes first because the message and button refreshes both
        // receive it.
        val titleShown = refreshTitleView(dialogInfo.title)
        refreshIconView(dialogInfo.icon)
        val msgShown = refreshMsgView(dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity,
            dialogInfo.contentMaxLineCount, titleShown)
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
        getCloseBtn()?.setOnClickListener {
            dismissAllowingStateLoss()
            // The close click reports a cancel with index -1 and no title, after dismissing.
            onButtonClickListener?.onClick(DialogServiceProvider.BUTTON_TYPE_CANCEL, -1, null)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedImpl(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setGravity(getWindowGravity())
            // Done in onStart, when the dialog's window exists; lp turns 0 into WRAP_CONTENT and
            // passes other values unchanged, so MATCH_PARENT or pixel sizes work.
            window.setLayout(lp(getWindowWidthLp()), lp(getWindowHeightLp()))
            if (getWindowAnimations() != 0) window.setWindowAnimations(getWindowAnimations())
        }
    }

    private fun lp(value: Int) = if (value == 0) ViewGroup.LayoutParams.WRAP_CONTENT else value

    open fun refreshTitleView(title: String?): Boolean {
        val titleView = getTitleView() ?: return false
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null or empty title hides the view and returns false; no title view also returns
        // false.
        return titleView.visibility == View.VISIBLE
    }

    open fun refreshIconView(icon: String?) {
        val iconView = getIconView() ?: return
        if (icon.isNullOrEmpty()) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            ImageLoader.load(iconView, icon)
        }
    }

    /** Returns whether the message is shown. */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        val msgView = getMsgView() ?: return false
        if (content.isNullOrEmpty()) {
            msgView.visibility = View.GONE
            return false
        }
        msgView.visibility = View.VISIBLE
        // Markup such as <a href> becomes spans, so links in the message can be clicked.
        msgView.text = if (content.contains('<')) HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY) else content
        msgView.gravity = contentGravity
        if (contentMaxLineCount > 0) msgView.maxLines = contentMaxLineCount
        return true
    }

    open fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        // The layout is hidden only when the list is empty; with buttons, unused slots are hidden
        // one by one below.
        getButtonLayout()?.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        // Walks slots from 0 until getButtonByIndex returns null, so the subclass's slot count
        // bounds the buttons: three slots and two infos show slots 0 and 1 and hide 2, while a
        // third info with no slot is never shown.
        while (true) {
            val view = getButtonByIndex(index) ?: break
            val info = button.getOrNull(index)
            if (info == null) {
                view.visibility = View.GONE
            } else {
                // Copied because the lambda would otherwise capture the var and report its final
                // value.
                val id = index
                view.visibility = View.VISIBLE
                view.text = info.title
                refreshButtonStyle(view, info)
                view.setOnClickListener {
                    // On click: dismiss, send the button's track event, then pass the type, index
                    // and title to the listener.
                    dismissAllowingStateLoss()
                    track(info.trackEvent)
                    onButtonClickListener?.onClick(info.type, id, info.title)
                }
            }
            index++
        }
    }

    open fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo) {}

    private fun track(event: DialogServiceProvider.DialogInfo.TrackEvent?) {
        // No event or no event id sends nothing; missing params are sent as an empty map.
        val eventId = event?.eventId ?: return
        OmegaTracker.getInstance().trackEvent(eventId, event.params ?: emptyMap())
    }
}
