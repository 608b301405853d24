/*
 * Reads screen metrics as static companion functions: status bar height, window width and height,
 * and density. The no-argument functions read the system Resources. The Context size overloads
 * read that context's resources. The Activity overload measures that activity's visible window
 * frame instead. Only the system status bar height is cached, in a companion field.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

/**
 * 获取屏幕相关信息的工具类
 */
class ScreenUtil private constructor() {
    companion object {

        /**
         * Zero marks the height as unread, so if the lookup yields 0, it runs again on every call.
         */
        private var sStatusBarHeight: Int = 0

        /**
         * 获取状态栏高度, 首次读取后缓存
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            if (sStatusBarHeight == 0) {
                // getIdentifier returns 0 when no such dimension exists, and getDimensionPixelSize
                // then throws Resources.NotFoundException.
                val id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(id)
                return sStatusBarHeight
            }

            return sStatusBarHeight
        }

        /**
         * 通过当前 activity 的可见区域获取 statusBarHeight
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rectangle = Rect()
            val window = activity.window
            // The visible frame excludes system decorations, so its top edge is the status bar
            // height when the bar is shown at the top.
            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            return rectangle.top
        }

        /**
         * 获取窗口宽度, 无法取得 DisplayMetrics 时返回 0
         */
        fun getWindowWidth(): Int
                = Resources.getSystem().displayMetrics?.widthPixels ?: 0

        /**
         * 获取窗口宽度
         *
         * 适用于一些特殊上下文的情景, 比如: 某些 Toast 不方便维护 activity, 可使用至应用上下文 context.getApplicationContext()
         */
        fun getWindowWidth(context: Context): Int
                = context.resources.displayMetrics.widthPixels

        /**
         * 获取窗口高度, 无法取得 DisplayMetrics 时返回 0
         */
        fun getWindowHeight(): Int
                = Resources.getSystem().displayMetrics?.heightPixels ?: 0

        /**
         * 获取窗口高度
         *
         * 适用于一些特殊上下文的情景, 比如: 某些 Toast 不方便维护 activity, 可使用至应用上下文 context.getApplicationContext()
         */
        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        /**
         * 得到屏幕密度, 无法取得 DisplayMetrics 时返回 1
         */
        fun getScreenDensity(): Any
                = Resources.getSystem().displayMetrics?.density ?: 1

        /**
         * 得到屏幕密度(读取系统资源)
         */
        fun getScreenDensity(context: Context): Float
                = Resources.getSystem().displayMetrics.density
    }
}
