package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

/**
 * Sets the top margin in pixels when the view has margin layout params.
 */
fun View.setTopMargin(px: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = px
    // Setting layoutParams again requests a layout, so the new margin takes effect.
    layoutParams = lp
}
