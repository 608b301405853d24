/*
 * Lays out a message card's title and subtitle in one horizontal row, each on a single line that
 * ends in an ellipsis when cut. refresh fills both views and removes the subtitle from the layout
 * when it is null or empty. setMaxEms then shares a width budget between them using the title's
 * current text, so it gives the intended split only when called after refresh.
 */
package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.KfTextView

/** A message card's title with its subtitle behind it, each one line. */
class MsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = line(true)
    private val subTitleView = line(false)

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(subTitleView)
    }

    private fun line(bold: Boolean): TextView = KfTextView(context).apply {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
        textSize = if (bold) 16f else 14f
        paint.isFakeBoldText = bold
        // Only the title gets right padding, 12 pixels, which keeps a gap before the subtitle.
        setPadding(0, 0, if (bold) 12 else 0, 0)
    }

    fun refresh(title: String?, subTitle: String?) {
        titleView.text = title ?: ""
        subTitleView.text = subTitle ?: ""
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setMaxEms(maxEms: Int) {
        setMaxEms(maxEms, maxEms, maxEms)
    }

    /** The title holds at most [titleEms], the subtitle [subTitleEms], both together [totalEms]. */
    fun setMaxEms(titleEms: Int, subTitleEms: Int, totalEms: Int) {
        titleView.maxEms = titleEms
        val titleUsed = minOf(titleView.text.length, titleEms)
        // Example: limits 8, 6 and 10 with a 16-character title give titleUsed 8, so the subtitle
        // gets min(6, 2) = 2; maxOf keeps the result at 0 when the title's share exceeds the
        // total.
        subTitleView.maxEms = maxOf(0, minOf(subTitleEms, totalEms - titleUsed))
    }
}
