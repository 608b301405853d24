/*
 * Builds parameter maps for broad-order business actions and sends them through OmegaTracker under
 * fixed event names. Most functions are JvmStatic companion members, so Java callers reach them
 * without an instance; trackSpeedOrderPageShown lacks the annotation. The accept and refuse events
 * take no arguments and read the order id from BroadOrderService's current order at the moment of
 * the call.
 */
package com.didi.sdk.business.broadorder.track

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.broadorder.BroadOrderService

class BroadOrderBizOmegaUtil {
    companion object {
        const val PAGE_TYPE_GRAB_BROADORDER = "broadorder_grab"
        const val PAGE_TYPE_SPEED_BROADORDER = "broadorder_speed"

        // 收到推送新单
        @JvmStatic
        fun kf_broadcast_new_order_st(oids: String?, pushToken: String?) {
            val params = mapOf(
                "oids" to oids,
                "push_token" to pushToken
            )
            OmegaTracker.getInstance().trackEvent("hh_broadcast_new_order_st", params)
        }

        // 订单被过滤
        @JvmStatic
        fun kf_order_filtered_en(oids: String?, pushToken: String?, filterReason: Int) {
            val params = mapOf(
                "oids" to oids,
                "push_token" to pushToken,
                "filter_keys" to filterReason
            )
            OmegaTracker.getInstance().trackEvent("hh_order_filtered_en", params)
        }

        // 拉取订单
        @JvmStatic
        fun kf_pull_order_en(oid: String?, pushToken: String?) {
            val params = mapOf(
                "oid" to oid,
                "push_token" to pushToken
            )
            OmegaTracker.getInstance().trackEvent("hh_pull_order_en", params)
        }

        // 秒接订单页面
        fun trackSpeedOrderPageShown(page: Fragment, orderId: String?) {
            val params = mapOf(
                "order_id" to orderId
            )
            // Two events are sent with the same params: one keyed by the fragment page itself, and
            // one under the fixed info-card event name.
            OmegaTracker.getInstance().trackEvent(page,params)
            OmegaTracker.getInstance().trackEvent("hh_order_info_card_sw", params)
        }

        // 抢单页面
        @JvmStatic
        fun trackBroadOrderPageShown(oid: String, productCategory: Int) {
            val params = HashMap<String, Any?>()
            params["order_id"] = oid
            OmegaTracker.getInstance().trackEvent("hh_grab_order_card_sw", params)
        }


        // 拒绝指派订单
        @JvmStatic
        fun trackRefuseResignOrder() {
            val params = HashMap<String, Any?>()
            val currentOrder = BroadOrderService.getInstance().currentOrder
            // With no current order, order_id is put into the map as null rather than left out, so
            // the key is still sent.
            params["order_id"] = currentOrder?.orderId
            OmegaTracker.getInstance().trackEvent("hh_grab_order_card_refuse_ck", params)
        }

        // 接单指派订单
        @JvmStatic
        fun trackAcceptAssignOrder() {
            val params = HashMap<String, Any?>()
            val currentOrder = BroadOrderService.getInstance().currentOrder
            params["order_id"] = currentOrder?.orderId
            OmegaTracker.getInstance().trackEvent("hh_grab_order_card_confirm_ck", params)
        }
    }
}
