package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView

/** A message card's text with a second, smaller text below it. */
class MsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val textView = KfTextView(context).apply { textSize = 14f }
    private val subTextView = KfTextView(context).apply { textSize = 12f }

    init {
        orientation = VERTICAL
        addView(textView)
        addView(subTextView)
    }

    /** The text is shown in at most [lines] lines, cut with an ellipsis. */
    fun setTextLineAutoAdjust(lines: Int) {
        textView.maxLines = lines
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Null texts show as empty.
     */
    fun refresh(text: String?, subText: String?) {
        textView.text = text ?: ""
        subTextView.text = subText ?: ""
        // Hidden when empty so it takes no room under the text.
        subTextView.visibility = if (subText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
