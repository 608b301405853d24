/*
 * Checks how MarketPopupUtil.getSourceTxt picks its text from the kfdriver_pop_source_config
 * toggle. With the toggle off it returns an empty string. With use_service 1 it returns the
 * argument when that is non-empty, otherwise the zx_act_main_part param. With use_service 0 it
 * returns an empty string.
 */
package com.didi.sdk.business.api.popup

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.didichuxing.apollo.sdk.ApolloService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MarketPopupUtilTest {

    private fun toggle(json: String) {
        val context = RuntimeEnvironment.getApplication()
        File(context.filesDir, ApolloService.SETTINGS_FILE).writeText(json)
        // The settings file is rewritten and init is run again before each case.
        ApolloService.init(context, null)
    }

    @Test
    fun sourceTextFollowsToggle() {
        toggle("{}")
        assertEquals("", MarketPopupUtil.getSourceTxt("server"))
        toggle("""{"kfdriver_pop_source_config":{"allow":true,"params":{"use_service":1,"zx_act_main_part":"config"}}}""")
        assertEquals("server", MarketPopupUtil.getSourceTxt("server"))
        assertEquals("config", MarketPopupUtil.getSourceTxt(""))
        toggle("""{"kfdriver_pop_source_config":{"allow":true,"params":{"use_service":0}}}""")
        assertEquals("", MarketPopupUtil.getSourceTxt("server"))
    }
}
