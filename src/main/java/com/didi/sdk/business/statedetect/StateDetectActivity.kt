/*
 * Shows a title bar with back and a single button whose click goes to StateDetectUtil.call400 with
 * this Activity; start opens the page from any Context.
 */
package com.didi.sdk.business.statedetect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.didi.sdk.business.view.BaseRawActivity

/**
 * The car-out check page; its one action calls customer service.
 */
class StateDetectActivity : BaseRawActivity() {

    companion object {
        /**
         * A Context that isn't an Activity has no task to launch into, so NEW_TASK is added.
         */
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, StateDetectActivity::class.java)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitleHasBack(getString(R.string.state_detect_title)) { finish() }
        setContentView(Button(this).apply {
            setText(R.string.state_detect_connect_customer)
            setOnClickListener { StateDetectUtil.call400(this@StateDetectActivity) }
        })
    }
}
