/*
 * Extension helpers that use the app context from SpiDepsApi to turn resource IDs into strings,
 * colors, drawables and pixel sizes, convert dp to px, inflate layouts and fetch ViewModels. They
 * are member extensions, so they are in scope only inside an ExtFunctionUtil receiver. Both
 * inflate helpers share one LayoutInflater held in the companion.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供部分通用扩展字段或操作封装.
 */
class ExtFunctionUtil {

    /**
     * 根据资源ID获取字符串.
     */
    fun Int.getAsString(): String {
        // IDs of zero or below return an empty string without touching resources.
        return if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)
    }

    /**
     * 根据资源ID获取字符串(支持占位格式化参数).
     */
    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    /**
     * 根据资源ID加载颜色值.
     */
    @ColorInt
    fun Int.getAsColor(): Int {
        // Non-positive IDs give 0, which is fully transparent.
        return if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)
    }

    /**
     * String 扩展: 根据颜色值字符串, 转为颜色值; 为空或解析失败时返回 default.
     */
    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0): Int {
        // Null gives default. A string that Color.parseColor rejects is caught by runCatching and
        // also gives default, while "#FF0000" gives opaque red.
        return this?.runCatching { Color.parseColor(this) }?.getOrElse { default } ?: default
    }

    /**
     * 根据资源ID加载一个 Drawable.
     */
    fun Int.getAsDrawable(): Drawable {
        // Unlike the string and color helpers, there is no guard for non-positive IDs here.
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    /**
     * 根据资源ID加载像素值.
     */
    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * dp 转 px.
     */
    fun Number.dp2px(): Int {
        // Uses system display metrics and truncates the result, so 3 dp at density 1.5 becomes
        // 4.5, then 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    /**
     * 布局资源ID扩展: 简化 View 的填充.
     */
    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * ViewGroup 扩展: 简化 View 的填充.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // When attachToParent is true, LayoutInflater returns the parent itself, so T must fit
        // this ViewGroup.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * 以当前 owner 获取 ViewModel 并执行配置.
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // The provider returns the instance already in the owner's store, so configLiveData runs
        // on every call, including on a model that is already configured.
        return ViewModelProvider(this).get(T::class.java).apply { configLiveData() }
    }

    /**
     * 以指定 owner 获取 ViewModel 并执行配置.
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply { configLiveData() }
    }

    /**
     * The inflater is created from the application context on first use and reused after that.
     */
    companion object {
        /**
         * 快速获取一个 LayoutInflater 实例.
         */
        @JvmStatic
        private val layoutInflater by lazy { LayoutInflater.from(SpiDepsApi.getAppContext()) }
    }
}
