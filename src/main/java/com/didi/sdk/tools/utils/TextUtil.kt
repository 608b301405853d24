package com.didi.sdk.tools.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object TextUtil {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /**
     * Shows each part of the text wrapped in braces, e.g. "fee {12} yuan", in the highlight colour,
     * without the braces; a brace with no partner stays as it is.
     */
    @JvmStatic
    fun formatText(text: String, highlightColor: Int): CharSequence {
        val result = SpannableStringBuilder()
        var rest = text
        while (true) {
            val open = rest.indexOf('{')
            // The '}' is searched for only after the '{', so in "a}b{c}" the first '}' stays as
            // text and only "c" is highlighted.
            val close = if (open < 0) -1 else rest.indexOf('}', open + 1)
            // No '{', or no '}' after it: the rest, braces included, is appended unchanged.
            if (close < 0) break
            result.append(rest, 0, open)
            val start = result.length
            result.append(rest, open + 1, close)
            result.setSpan(ForegroundColorSpan(highlightColor), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // E.g. "fee {12} yuan": "fee " is copied, "12" is highlighted at 4 to 6, and " yuan"
            // is left for the next pass.
            rest = rest.substring(close + 1)
        }
        return result.append(rest)
    }
}
