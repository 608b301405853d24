/*
 * Covers small UI and utility helpers. TickTimer callbacks are driven by the main looper's clock.
 * Other tests cover the screen size helpers, the span extensions, TextUtil's brace highlighting,
 * the double-click window and closeQuietly.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.VerticalCenterAlignSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolsUtilsTest {

    /**
     * Logs each callback with its remaining time, so the whole sequence can be compared as one
     * list.
     */
    private class RecordingTimer(total: Long) : TickTimer(total, 1000) {
        val events = mutableListOf<String>()
        override fun onTick(millisUntilFinished: Long) { events += "tick$millisUntilFinished" }
        override fun onLastTick(millisUntilFinished: Long) { events += "last$millisUntilFinished" }
        override fun onFinish() { events += "finish" }
    }

    @Test
    fun tickTimerTicksEachIntervalThenLastTickThenFinishesAndCancelStopsIt() {
        val timer = RecordingTimer(2500).also { it.start() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // With 2500 ms total and a 1000 ms interval, ticks come at 2500 and 1500. The 500 ms left
        // is less than one interval, so it goes to onLastTick, followed by onFinish.
        assertEquals(listOf("tick2500", "tick1500", "last500", "finish"), timer.events)
        assertFalse(timer.isRunning)

        val cancelled = RecordingTimer(2500).also { it.start() }
        // Running only the tasks already due delivers the first tick at 2500; cancelling before
        // the next one stops every further callback, even after five more seconds.
        shadowOf(Looper.getMainLooper()).idle()
        cancelled.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("tick2500"), cancelled.events)
        assertFalse(cancelled.isRunning)
    }

    @Test
    fun screenUtilReadsStatusBarAndWindowSize() {
        assertTrue(ScreenUtil.getStatusBarHeight() > 0)
        // The window height equals heightPixels from DisplayUtils.metrics.
        assertEquals(DisplayUtils.metrics.heightPixels, ScreenUtil.getWindowHeight())
    }

    @Test
    fun spannableExtensionsSetSpansOnTheGivenRange() {
        // Ranges are start-inclusive and end-exclusive: bold covers "12", the colour covers all of
        // "¥12.5", and vertical centring covers only "¥".
        val text = SpannableString("¥12.5")
            .applyBoldStyle(1, 3)
            .applyHighLightStyle(0, 5, Color.RED)
            .applyVerticalCenterAlignStyle(0, 1, 20f)
        val bold = text.getSpans(0, 5, StyleSpan::class.java).single()
        assertEquals(1 to 3, text.getSpanStart(bold) to text.getSpanEnd(bold))
        assertEquals(Color.RED, text.getSpans(0, 5, ForegroundColorSpan::class.java).single().foregroundColor)
        assertEquals(1, text.getSpanEnd(text.getSpans(0, 5, VerticalCenterAlignSpan::class.java).single()))
        assertTrue(SpannableString("").isNullOrEmpty())

        // Braces mark the highlighted part and are removed, so "{12}" becomes "12" spanning 4..6;
        // the unclosed "{x" stays as written, with no span.
        val formatted = TextUtil.formatText("fee {12} yuan {x", Color.RED) as Spanned
        assertEquals("fee 12 yuan {x", formatted.toString())
        val highlight = formatted.getSpans(0, formatted.length, ForegroundColorSpan::class.java).single()
        assertEquals(4 to 6, formatted.getSpanStart(highlight) to formatted.getSpanEnd(highlight))
    }

    @Test
    fun doubleClickWithinTheWindowIsFast() {
        // The first call only records the click time. After 1.1 s the next call is not fast, so
        // the default window is shorter than that. A call 5 ms later is fast, and the call that
        // passes 1 as its window is not.
        DoubleClickUtil.isFastDoubleClick()
        Thread.sleep(1100)
        assertFalse(DoubleClickUtil.isFastDoubleClick())
        Thread.sleep(5)
        assertTrue(DoubleClickUtil.isFastDoubleClick())
        assertFalse(DoubleClickUtil.isFastDoubleClick(1))
    }

    @Test
    fun closeQuietlySwallowsCloseFailure() {
        // close throws, yet closeQuietly neither throws nor loses the receiver: it returns the
        // same object, and a null receiver gives null.
        val failing = Closeable { throw IOException("boom") }
        assertSame(failing, failing.closeQuietly())
        assertNull((null as Closeable?).closeQuietly())
    }
}
