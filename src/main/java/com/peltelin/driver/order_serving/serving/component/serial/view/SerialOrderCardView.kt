/*
 * A text view that setBroadOrder fills with the order id and confirm play text, one per line.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * Shows a serial order: its id and its text.
 */
class SerialOrderCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setBroadOrder(order: BroadOrder) {
        // Null or empty values are filtered out first, so an order with only an id shows one line
        // with no stray newline, and one with neither shows empty text.
        text = listOf(order.mOid, order.mConfirmPlayTxt).filter { !it.isNullOrEmpty() }.joinToString("\n")
    }
}
