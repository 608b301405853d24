/*
 * Picks a market popup's placeholder text from the parameters of an Apollo toggle's experiment,
 * and returns an empty string when the toggle does not allow it.
 */
package com.didi.sdk.business.api.popup

import com.didichuxing.apollo.sdk.Apollo

object MarketPopupUtil {
    private const val KFDRIVER_POP_SOURCE_CONFIG = "kfdriver_pop_source_config"
    fun getSourceTxt(serverSource: String?): String {
        val toggle = Apollo.getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.allow()) {
            val experiment = toggle.experiment
            val useService: Int = experiment.getParam("use_service", 0)
            // A server text is used only when use_service is 1 and the text is non-empty; the
            // default 0 or any other value falls through to the configured text.
            if (useService == 1) {
                if (!serverSource.isNullOrEmpty()) {
                    //有强运营效果时，使用后台运营返回的占位文案
                    return serverSource
                }
            }
            //其他情况，使用配置文案
            val defaultText = toggle.experiment.getParam("zx_act_main_part", "")
            if (!defaultText.isNullOrEmpty()) {
                return defaultText
            }
        }
        //如果apollo全都没有配置，返回空串
        return ""
    }
}
