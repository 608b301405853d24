/*
 * Reads strings and dimensions from the resources of the SpiDepsApi application context, fetched
 * again on every call.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.util.TypedValue

/**
 * Reads the app's resources through the application context.
 */
object ResourceUtils {

    private val resources: Resources
        get() = SpiDepsApi.getAppContext().resources

    @JvmStatic
    fun getString(id: Int): String = resources.getString(id)

    @JvmStatic
    fun getDimen(id: Int): Float = resources.getDimension(id)

    @JvmStatic
    fun getDimenPx(id: Int): Int = resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

    /**
     * Multiplies by the display density and truncates: 10 dp at density 2.625 gives 26.25, hence
     * 26.
     */
    @JvmStatic
    fun dp2px(dp: Number): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
