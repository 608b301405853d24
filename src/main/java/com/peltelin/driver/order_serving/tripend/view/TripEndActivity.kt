package com.peltelin.driver.order_serving.tripend.view

import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.util.BizConstants

/**
 * The trip-end page of an order, opened with the order id and the scene it was opened from.
 */
class TripEndActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitleHasBack(getString(R.string.trip_end_title)) { finish() }
        // A missing scene shows as -1, and a missing order id shows as null.
        setContentView(TextView(this).apply {
            text = getString(R.string.trip_end_order, intent.getStringExtra(BizConstants.oidParams),
                    intent.getIntExtra(BizConstants.sceneParams, -1))
        })
    }
}
