/*
 * Counts started Activities to detect foreground and background switches. init must run with the
 * Application before any switch is reported, and a listener added later hears only the switches
 * that come after it joins.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the foreground state listeners when the app comes to the foreground (its first Activity
 * starts) or goes to the background (its last started Activity stops).
 */
class AppStateService private constructor() : Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArrayList<AppStateServiceProvider.ForegroundStateChangeListener>()
    /**
     * Activities started and not yet stopped; the step from 0 to 1 means foreground, and the step
     * from 1 to 0 means background.
     */
    private var startedActivities = 0

    fun init(application: Application) {
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addForegroundStateChangeListener(listener: AppStateServiceProvider.ForegroundStateChangeListener) {
        // addIfAbsent keeps a listener that is added twice from being told twice.
        listeners.addIfAbsent(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) notify(AppStateServiceProvider.STATE_FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        // The > 0 check keeps the count from going negative when a stop arrives for an Activity
        // that started before init registered the callbacks.
        if (startedActivities > 0 && --startedActivities == 0) notify(AppStateServiceProvider.STATE_BACKGROUND)
    }

    private fun notify(state: Int) = listeners.forEach { it.onForegroundStateChanged(state) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE by lazy { AppStateService() }

        @JvmStatic
        fun getInstance(): AppStateService = INSTANCE
    }
}
