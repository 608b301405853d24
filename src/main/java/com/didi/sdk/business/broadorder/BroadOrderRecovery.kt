/*
 * Listens for app foreground changes and restores order state one second after the app returns to
 * the foreground. A valid, unlocked serving order from OrderServingService wins. Only when there
 * is none does it fall back to BroadOrderManager's cached broad order, and only if the current
 * activity is not already on top. Going to the background only logs.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessActivityManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {
    override fun onForegroundStateChanged(state: Int) {
        // 1 表示应用回到前台
        if (state == AppStateServiceProvider.STATE_FOREGROUND) {
            BusinessLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            // The checks run when the delayed task fires, 1000 ms later, so the order caches are
            // read then and not at callback time.
            ThreadUtils.postDelayed({
                // 订单优先恢复
                val orderService = OrderServingService.getInstance()
                val order = orderService.orderCache.currentOrder
                // A locked serving order is passed over here, so control falls through to the
                // broad-order branch even though an order exists.
                if (order != null && order.isValid && !orderService.isOrderLocked) {
                    // 存在有效订单需要优先恢复
                    orderService.orderController.restoreOrder(order.orderId)
                } else {
                    val bom = BroadOrderManager.getInstance()
                    // 检查派单，如果存在同时没有在派单流程中则恢复相关状态
                    if (bom.hasBroadOrder()) {
                        val bam: BusinessActivityManager = BusinessActivityManager.getInstance()
                        val cps = ContextProviderService.getInstance()
                        // Restoring is skipped when BusinessActivityManager reports that the
                        // current activity is already the top one.
                        if (!bam.isTopActivity(cps.currentActivity)) {
                            bom.restoreOrder(bom.orderCache.order)
                        }
                    }
                }
            }, 1000L)
        } else {
            BusinessLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
