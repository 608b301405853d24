/*
 * Turns the URL spans of any text set on this view into click spans that pass each link's visible
 * text and URL to the listener. With no listener, or text without URL spans, the text goes to the
 * TextView unchanged. Setting a listener re-sets the current text, so links already on screen are
 * rewritten at once.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A TextView whose links (URLSpans in the text) go to the OnLinkClickListener when one is set.
 */
open class KfTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    interface OnLinkClickListener {
        fun onTextLinkClicked(linkText: String, linkUrl: String)
    }

    private var linkClickListener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
        // Assigning the text to itself runs setText again, so URL spans already in the text are
        // rewritten now.
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val links = (text as? Spanned)?.getSpans(0, text.length, URLSpan::class.java)
        // Called by the super constructor too, before any listener can be set.
        if (links.isNullOrEmpty() || linkClickListener == null) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        for (link in links) {
            // Start and end are read before the URL span is removed, because a removed span no
            // longer reports its position.
            val start = spannable.getSpanStart(link)
            val end = spannable.getSpanEnd(link)
            val linkText = spannable.subSequence(start, end).toString()
            spannable.removeSpan(link)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClickListener?.onTextLinkClicked(linkText, link.url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, type)
        // Click spans only get taps when LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
