/*
 * Builds the launcher page in code as a vertical stack of the home title bar and the home view,
 * with the base activity's own title bar switched off.
 */
package com.peltelin.driver.home.main

import android.os.Bundle
import android.widget.LinearLayout
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.home.component.mainview.widgets.title.HomeTitleView

/**
 * The launcher page: the home title bar above the home page.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rawConfig = RawConfig.Builder(rawConfig).setTitleBarVisible(false).build()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(HomeTitleView(context))
            // Height 0 with weight 1 lets the home view take all the height left under the title
            // bar.
            addView(HomeView(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }
}
