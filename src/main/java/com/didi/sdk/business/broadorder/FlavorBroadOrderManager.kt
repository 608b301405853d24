/*
 * Companion-object helpers for broadcast orders: they flag an order for display, fill gaps in a
 * pull response from its embedded order, and move an accepted order into serving. No state is kept
 * here; each step reads or drives singletons such as OrderServingService, BroadOrderController and
 * ToolsManager. successToServing either starts the order at once or, when another order is already
 * serving and the new one is top-speed, requests an order card. The card request reports its
 * outcome only through broadcasts, using the action names and extra key declared at the end.
 */
package com.didi.sdk.business.broadorder

import android.os.Bundle
import com.didi.sdk.business.api.BroadOrderController
import com.didi.sdk.business.api.BusinessApiManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderCache
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.broadorder.model.NOrderCardResponse
import com.didi.sdk.business.broadorder.model.TopSpeedInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ToolsManager
import com.didi.sdk.foundation.tools.sendBroadcast
import java.io.Serializable
import kotlin.jvm.JvmStatic

class FlavorBroadOrderManager {

    companion object {
        private const val TAG: String = "FlavorBroadOrderManager"

        @JvmStatic
        fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        @JvmStatic
        fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            ToolsManager.getInstance().setStatus(16)
            BusinessApiManager.getInstance().handleBroadOrder(ContextProviderService.getInstance().context)
        }

        @JvmStatic
        fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // The embedded order's value is copied only when the response has none; for example,
            // response 0 and order 3 gives 3, while response 2 stays 2.
            if (response.mEndOffScene <= 0 && response.mBroadOrder != null) {
                response.mEndOffScene = response.mBroadOrder.mEndOffScene
            }
            // Same fallback rule for intercept page info: a non-null response value always wins.
            if (response.mInterceptPageInfo == null && response.mBroadOrder != null) {
                response.mInterceptPageInfo = response.mBroadOrder.mInterceptPageInfo
            }
            return response
        }

        @JvmStatic
        fun successToServing(broadOrder: BroadOrder) {
            val orderCache: OrderCache = OrderServingService.getInstance().getOrderCache()
            // Null when nothing is cached as current, which sends control to the direct-start
            // branch.
            val currentServingOrder: ServingOrder? = orderCache.getCurrentOrder()
            // While another order is being served, a top-speed order is shown as a serial order card instead
            if (currentServingOrder != null && currentServingOrder.getOrderState() == ServingOrder.STATE_SERVING && broadOrder.isTopSpeedOrder) {
                requestOrderCard(broadOrder.mOid, broadOrder.mPushToken)
            } else {
                // Direct start: play the success sound, start the order with a TopSpeedInfo extra,
                // then drop the order from BroadOrderController only after startOrder has been
                // called.
                BroadOrderPlayer.getInstance().playSound(broadOrder, R.raw.broadorder_accept_succeed)
                val extras: Bundle = Bundle()
                extras.putParcelable("topSpeed", TopSpeedInfo(broadOrder.mOid, broadOrder.mPushToken, 4))
                OrderServingService.getInstance().getOrderAction().startOrder(broadOrder.mOid, false, extras, null)
                BroadOrderController.getInstance().removeOrder(broadOrder.mOid)
            }
        }

        private fun requestOrderCard(orderId: String, pushToken: String) {
            // Every failure path, whether a null result, a nonzero errno, missing data or a
            // network error, broadcasts SERIAL_RECEIVED_VIEW_SHOW carrying only the order id. Only
            // full success sends the card data instead.
            OrderCardRequest.request(orderId, 4, pushToken, object : NetRequestCallback<NOrderCardResponse?> {
                override fun onReceiveResponse(id: String?, result: NOrderCardResponse?) {
                    BusinessLogger.getInstance().info("FlavorBroadOrderManagerserial dOrderCard response successfully")
                    if (result == null || result.errno != 0 || result.data == null) {
                        sendBroadcast(SERIAL_RECEIVED_VIEW_SHOW) { intent -> intent.putExtra(SERIAL_STRIVE_OID, orderId) }
                        BusinessLogger.getInstance().info("FlavorBroadOrderManagerserial gopick ResponseOrderCard onReceiveResponse data error------")
                        return
                    }
                    val extras: Bundle = Bundle()
                    // The explicit cast throws ClassCastException at runtime if the card data is
                    // not Serializable.
                    extras.putSerializable("param_serial_broad_order", result.data as Serializable)
                    sendBroadcast("action_serial_view_show") { intent -> intent.putExtras(extras) }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    sendBroadcast(SERIAL_RECEIVED_VIEW_SHOW) { intent -> intent.putExtra(SERIAL_STRIVE_OID, orderId) }
                    BusinessLogger.getInstance().info("FlavorBroadOrderManagerserial dOrderCard response error")
                }
            })
        }

        /**
         * Extra key and action names shared between this class and the receivers of its
         * serial-order broadcasts.
         */
        const val SERIAL_STRIVE_OID: String = "param_serial_strive_oid"
        const val SERIAL_RECEIVED_VIEW_SHOW: String = "action_serial_received_view_show"
        const val SERIAL_RECEIVED_VIEW_HIDE: String = "action_serial_received_view_hide"
    }
}
