package com.didi.sdk.business.modesettings

import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity

/**
 * The listen-mode settings page: the order mode, auto-grab flag and destination kept by [ModeSettings].
 */
class ModeSettingsActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back arrow closes the page.
        titleBar.setTitleHasBack(getString(R.string.mode_settings_title)) { finish() }
        val settings = ModeSettings.getInstance()
        setContentView(TextView(this).apply {
            // A null destination shows as an empty string.
            text = getString(R.string.mode_settings_summary, settings.orderMode, settings.autoGrabFlag, settings.destName ?: "")
        })
    }
}
