/*
 * Handles the two answers to a serial order card. Constructing it registers it with the view, so
 * the view has its presenter as soon as the presenter exists. Each answer stops the view's
 * countdown and records its own tracking event. Then close removes the order from
 * BroadOrderController and broadcasts SERIAL_RECEIVED_VIEW_HIDE carrying the order id; confirm
 * also logs the id and play text.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import com.didi.sdk.business.api.BroadOrderController
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.broadorder.FlavorBroadOrderManager
import com.didi.sdk.business.broadorder.track.BroadOrderBizOmegaUtil
import com.didi.sdk.foundation.tools.sendBroadcast
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView

/**
 * Answers a serial order card: confirming or cancelling tracks the answer, takes the order off
 * offer and hides the card.
 */
class SerialOrderPresenter(private val view: ISerialOrderView) {

    init {
        view.setPresenter(this)
    }

    fun onConfirmClick(playTxt: String?, oid: String?) {
        view.cancelCountDown()
        BusinessLogger.getInstance().info("SerialOrderPresenter confirm $oid: $playTxt")
        BroadOrderBizOmegaUtil.trackAcceptAssignOrder()
        close(oid)
    }

    fun onCancelClick(oid: String?) {
        view.cancelCountDown()
        BroadOrderBizOmegaUtil.trackRefuseResignOrder()
        close(oid)
    }

    private fun close(oid: String?) {
        BroadOrderController.getInstance().removeOrder(oid)
        sendBroadcast(FlavorBroadOrderManager.SERIAL_RECEIVED_VIEW_HIDE) { it.putExtra(FlavorBroadOrderManager.SERIAL_STRIVE_OID, oid) }
    }
}
