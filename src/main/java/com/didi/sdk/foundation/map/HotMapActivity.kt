package com.didi.sdk.foundation.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.map.outer.map.MapView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.view.BaseRawActivity

/**
 * The heat map page; the map itself is the map SDK's view.
 */
class HotMapActivity : BaseRawActivity() {

    companion object {
        /** Without a caller context the application context starts the page. */
        @JvmStatic
        fun start(context: Context?) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            val from = context ?: ContextProviderService.getInstance().appContext
            from.startActivity(Intent(from, HotMapActivity::class.java)
                    .apply { if (from !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitleHasBack(getString(R.string.hot_map_title)) { finish() }
        setContentView(MapView(this))
    }
}
