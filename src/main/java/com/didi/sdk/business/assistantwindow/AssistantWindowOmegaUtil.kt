/*
 * Reports assistant-window dock events through OmegaTracker. Both methods build the event id from
 * FlavorAssistantWindow's prefix and send the page and dock status as the parameters.
 */
package com.didi.sdk.business.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

internal class AssistantWindowOmegaUtil {

    companion object {

        /**
         * 上报停靠点击埋点
         */
        @JvmStatic
        fun trackDockCheck(page:String, dock_status:String){
            // With the prefix "hh" this sends hh_dri_dock_ck, and the method below sends
            // hh_dri_dock_sw.
            OmegaTracker.getInstance().trackEvent(FlavorAssistantWindow.getTrackEventIdPrefix() + "_dri_dock_ck", mapOf(
                "page" to page,
                "dock_status" to dock_status
            ))
        }

        /**
         * 上报停靠状态埋点
         */
        @JvmStatic
        fun trackDockSwitch(page:String, dock_status:String){
            OmegaTracker.getInstance().trackEvent(FlavorAssistantWindow.getTrackEventIdPrefix() + "_dri_dock_sw", mapOf(
                "page" to page,
                "dock_status" to dock_status
            ))
        }
    }

}
