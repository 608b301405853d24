/*
 * Chainable helpers that attach one style span over the startIndex-to-endIndex range of a
 * SpannableString and return that same instance. A null-safe emptiness check delegates to
 * TextUtil.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.VerticalCenterAlignSpan

fun CharSequence?.isNullOrEmpty(): Boolean {
    return TextUtil.isEmpty(this)
}

fun SpannableString.applyScaleStyle(startIndex: Int, endIndex: Int, scale: Float) = apply {
    // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at startIndex takes the style, and text
    // inserted at endIndex does not; the same flag is used by every helper below.
    setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.applyFontSizeStyle(
    startIndex: Int,
    endIndex: Int,
    symbolFontSize: Int,
    isDp: Boolean = false
) = apply {
    // With the default isDp false, symbolFontSize is read as pixels. With isDp true, it is read as
    // density-independent pixels.
    setSpan(
        AbsoluteSizeSpan(symbolFontSize, isDp),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.applyBoldStyle(startIndex: Int, endIndex: Int) = apply {
    setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.applyVerticalCenterAlignStyle(
    startIndex: Int,
    endIndex: Int,
    symbolFontSizeInPx: Float
) = apply {
    setSpan(
        VerticalCenterAlignSpan(symbolFontSizeInPx),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}

fun SpannableString.applyHighLightStyle(
    startIndex: Int,
    endIndex: Int,
    color: Int
) = apply {
    // The color is a packed ARGB int, not a resource id.
    setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
}
