/*
 * Groups technical tracking hooks for broad-order page display and order-pull success as static
 * companion functions that Java can call.
 */
package com.didi.sdk.business.broadorder.track

// 技术专用埋点到omega
class BroadOrderTechOmegaUtil {
    companion object {
        // 页面显示
        @JvmStatic
        fun techTrackBroadOrderShown(isOpenFromBackground: Boolean) {

        }

        // 接单接口
        @JvmStatic
        fun techTrackPullOrderSucceed(isFloatWindowVisible: Boolean, isAppBackGround: Boolean) {

        }
    }
}
