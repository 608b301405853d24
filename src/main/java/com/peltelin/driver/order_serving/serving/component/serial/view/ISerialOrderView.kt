package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * The card of a serial order: an order offered while another one is served.
 */
interface ISerialOrderView {
    fun onCreate()

    fun getView(): View

    /**
     * SerialOrderPresenter calls this itself when it is built.
     */
    fun setPresenter(presenter: SerialOrderPresenter)

    fun showSerialView(broadOrder: BroadOrder)

    fun cancelCountDown()

    fun onDestroy()
}
