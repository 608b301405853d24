package com.didi.sdk.tools.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Draws its text at the given size in pixels, centred vertically on the line.
 */
class VerticalCenterAlignSpan(private val fontSizePx: Float) : ReplacementSpan() {

    /**
     * fm is left untouched, so the line height comes from the surrounding text, not from
     * fontSizePx.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        sizedPaint(paint).measureText(text.toString(), start, end).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val p = sizedPaint(paint)
        val fm = p.fontMetricsInt
        // Baseline that puts the text's ascent-descent box in the middle of the line box.
        val baseline = (top + bottom - fm.descent - fm.ascent) / 2f
        // E.g. top 0, bottom 60, ascent -40, descent 10: baseline 45, so the text spans 5 to 55.
        canvas.drawText(text.toString(), start, end, x, baseline, p)
    }

    /**
     * A copy of the paint, so the size change doesn't carry over to the text drawn after the span.
     */
    private fun sizedPaint(paint: Paint): TextPaint = TextPaint(paint).apply { textSize = fontSizePx }
}
