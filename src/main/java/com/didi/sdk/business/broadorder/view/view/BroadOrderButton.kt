package com.didi.sdk.business.broadorder.view.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The answer button of an order card; its state picks its colour and whether it can be pressed.
 */
class BroadOrderButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        // Sets the normal colour and enabled state before any caller picks a state.
        setState(STATE_NORMAL)
    }

    fun setState(state: Int) {
        // Only STATE_DISABLED disables the button, so it can still be pressed while counting down.
        isEnabled = state != STATE_DISABLED
        // Out-of-range states are clamped: -1 takes the normal colour and 5 takes the count down
        // colour.
        background = ColorDrawable(STATE_COLORS[state.coerceIn(0, STATE_COLORS.size - 1)])
    }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_DISABLED = 1
        const val STATE_COUNT_DOWN = 2

        /** Light blue when normal, grey when disabled, light orange while counting down. */
        private val STATE_COLORS = intArrayOf(0xFFBBDEFB.toInt(), 0xFFE0E0E0.toInt(), 0xFFFFE0B2.toInt())
    }
}
