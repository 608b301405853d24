/*
 * A horizontal LinearLayout with a back text on the left, hidden until setTitleHasBack is called,
 * and the title filling the rest of the width; white unless set transparent.
 */
package com.didi.sdk.business.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Title bar of BaseRawActivity: a back button and the title.
 */
class TitleBar(context: Context) : LinearLayout(context) {

    val backView = TextView(context)
    val titleView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // The bar is at least the title_bar_height dimension tall, even when its texts are
        // shorter.
        minimumHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        backView.setText(R.string.title_bar_back)
        backView.setTextColor(Color.BLACK)
        backView.visibility = GONE
        titleView.setTextColor(Color.BLACK)
        titleView.textSize = 18f
        val padding = resources.getDimensionPixelSize(R.dimen.title_bar_padding)
        backView.setPadding(padding, 0, padding, 0)
        titleView.setPadding(padding, 0, padding, 0)
        addView(backView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        // Width 0 with weight 1 gives the title all space left after the back view.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setTransparent(false)
    }

    fun setTitleHasBack(title: String?, onBack: OnClickListener) {
        titleView.text = title
        backView.visibility = VISIBLE
        backView.setOnClickListener(onBack)
    }

    fun setTransparent(transparent: Boolean) {
        setBackgroundColor(if (transparent) Color.TRANSPARENT else Color.WHITE)
    }
}
