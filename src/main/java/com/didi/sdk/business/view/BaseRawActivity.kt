/*
 * Wraps each subclass's content in a vertical LinearLayout under a lazily built TitleBar, and lets
 * the title bar's visibility and background and the window's full-screen flag be switched through
 * properties. The first BaseRawActivity created in an Application registers one lifecycle tracker
 * with it; from then on every Activity of that app, of any class, is kept in a list of weak
 * references and the resumed one in a separate reference, which getTopActivity and
 * getResumedActivity read.
 */
package com.didi.sdk.business.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Activity with the app's title bar above its content; it also tracks the top and the resumed
 * Activity for code that has no Activity at hand.
 */
open class BaseRawActivity : FragmentActivity() {

    companion object {
        /**
         * Every access holds the list's own lock; weak references keep the list from holding
         * Activities alive.
         */
        private val activities = ArrayList<WeakReference<Activity>>()
        private var resumed: WeakReference<Activity>? = null
        private var trackedApp: WeakReference<Application>? = null

        /** Follows every Activity of the app once the first BaseRawActivity starts. */
        private val tracker = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(activities) { activities.add(WeakReference(activity)) }
            }

            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // Cleared only when the paused Activity is the one recorded, so a pause arriving
                // after another Activity's resume leaves that resume in place.
                if (resumed?.get() === activity) resumed = null
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Also drops references the collector already cleared, so dead entries don't pile
                // up.
                synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        }

        /** The most recently created Activity that is still alive, or null. */
        @JvmStatic
        fun getTopActivity(): Activity? = synchronized(activities) {
            // Searches from the newest entry, skipping cleared and finishing ones; with A then B
            // created and B finishing, A is returned.
            activities.lastOrNull { it.get()?.isFinishing == false }?.get()
        }

        @JvmStatic
        fun getResumedActivity(): Activity? = resumed?.get()
    }

    class RawConfig private constructor(val isTitleBarVisible: Boolean) {
        class Builder(config: RawConfig) {
            private var titleBarVisible = config.isTitleBarVisible

            fun setTitleBarVisible(visible: Boolean) = apply { titleBarVisible = visible }

            fun build() = RawConfig(titleBarVisible)
        }

        companion object {
            @JvmStatic
            fun defaultConfig() = RawConfig(true)
        }
    }

    class TitleConfig private constructor(val isTransparent: Boolean) {
        class Builder {
            private var transparent = false

            fun setTransparent(transparent: Boolean) = apply { this.transparent = transparent }

            fun build() = TitleConfig(transparent)
        }
    }

    val titleBar: TitleBar by lazy { TitleBar(this) }

    var isFullScreen = false
        set(value) {
            field = value
            if (value) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

    var rawConfig: RawConfig = RawConfig.defaultConfig()
        set(value) {
            field = value
            // Setting the config builds the title bar if it isn't built yet, then shows it or
            // removes it from layout.
            titleBar.visibility = if (value.isTitleBarVisible) View.VISIBLE else View.GONE
        }

    var titleConfig: TitleConfig = TitleConfig.Builder().build()
        set(value) {
            field = value
            titleBar.setTransparent(value.isTransparent)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title bar is this class's own, so the window's title goes.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Registers once per Application object; later Activities find the same app and skip, so
        // the tracker isn't added twice.
        if (trackedApp?.get() !== application) {
            trackedApp = WeakReference(application)
            application.registerActivityLifecycleCallbacks(tracker)
        }
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflates against a LinearLayout parent without attaching, so the root's layout
        // attributes are read; the overload below then wraps the view.
        setContentView(layoutInflater.inflate(layoutResID, LinearLayout(this), false))
    }

    override fun setContentView(view: View) {
        val root = LinearLayout(this)
        // A new root each call; the shared title bar is first detached from any earlier root,
        // since addView fails on a view that already has a parent.
        root.orientation = LinearLayout.VERTICAL
        (titleBar.parent as? ViewGroup)?.removeView(titleBar)
        root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Height 0 with weight 1 lets the content fill all space under the title bar.
        root.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        super.setContentView(root)
    }
}
