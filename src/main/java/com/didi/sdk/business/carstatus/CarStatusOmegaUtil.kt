/*
 * Holds one static hook, callable from Java, whose body does nothing.
 */
package com.didi.sdk.business.carstatus

class CarStatusOmegaUtil {

    companion object {
        @JvmStatic
        fun kf_home_orderInErrCard_sw() {
            // 暂无实现
        }
    }
}
