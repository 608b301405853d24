/*
 * Shows a serial-order card with confirm and cancel buttons, driven by a presenter and a countdown
 * held in a shared BroadOrderViewModel. Callers must call onCreate, getView and setPresenter
 * before showSerialView, because showSerialView uses the view model and the lateinit fields those
 * calls set. showSerialView fills the card and sends button taps to the presenter. It then starts
 * the countdown with this view as listener. Each tick relabels the confirm button, and the end of
 * the countdown confirms the order as if the button were tapped.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.broadorder.view.view.BroadOrderButton
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

class SerialOrderView(context: Context?, container: ViewGroup?): ISerialOrderView, BroadOrderViewModel.CountDownListener {

    val context: Context?
    val container: ViewGroup?
    private lateinit var mSerialCardView: SerialOrderCardView
    private lateinit var mPresenter: SerialOrderPresenter
    private lateinit var mCancelBtn: BroadOrderButton
    private lateinit var mConfirmBtn: BroadOrderButton
    /**
     * These hold the values from the latest showSerialView, so click handlers and grabWaitFinish
     * always send the current order's data.
     */
    private var mOid: String? = ""
    private var mConfirmPlayTxt: String? = ""
    private var mBroadOrderViewModel: BroadOrderViewModel? = null

    init {
        this.context = context
        this.container = container
    }

    override fun onCreate() {
        if (context is FragmentActivity) {
            // The view model is scoped to the activity, so views in the same activity get one
            // shared instance and countdown.
            mBroadOrderViewModel = ViewModelProvider(context).get(BroadOrderViewModel::class.java)
        } else {
            // A null context also lands here and throws.
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
    }

    override fun cancelCountDown() {
        mBroadOrderViewModel?.cancelCountDown()
    }

    /**
     * Each call inflates a new layout and rebinds the lateinit fields to it.
     */
    override fun getView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.serial_layout, container, false)
        mSerialCardView = view.findViewById(R.id.serial_card)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mConfirmBtn = view.findViewById(R.id.btn_confirm)
        return view
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        this.mPresenter = presenter
    }

    override fun showSerialView(broadOrder: BroadOrder) {
        mOid = broadOrder.mOid
        mConfirmPlayTxt = broadOrder.mConfirmPlayTxt
        mSerialCardView.setBroadOrder(broadOrder)

        mConfirmBtn.setState(BroadOrderButton.STATE_COUNT_DOWN)
        // On the 0–255 alpha scale, 25 leaves the background about 10% opaque.
        mConfirmBtn.background?.setAlpha(25)
        mConfirmBtn.setOnClickListener { mPresenter.onConfirmClick(mConfirmPlayTxt, mOid) }

        mCancelBtn.text = context?.getString(R.string.cancel_order)
        mCancelBtn.setOnClickListener { mPresenter.onCancelClick(mOid) }

        mBroadOrderViewModel?.startCountDown(broadOrder.mTWait, context?.getString(R.string.serial_order_confirm_brn),
                DEFAULT_TIMEOUT_DURATION, this)
    }

    /**
     * When the countdown ends, this confirms with the same arguments as a tap.
     */
    override fun grabWaitFinish() {
        mPresenter.onConfirmClick(mConfirmPlayTxt, mOid)
    }

    override fun grabWaitTick(count: Long, desc: String?) {
        setGrabBtnCountDownMsg(count.toInt(), desc)
    }

    private fun setGrabBtnCountDownMsg(count: Int, desc: String?) {
        var countDownText = ""
        // Example: count 45 uses the first template with 45. Count 125 uses the second template
        // with 125 / 60 = 2 and 125 % 60 = 5.
        if (count < 60) {
            context?.getString(R.string.txt_serial_broad_order_count_down_template, count)?.let { countDownText = it }
        } else {
            context?.getString(R.string.txt_serial_broad_order_count_down_template2, count / 60, count % 60)
                    ?.let { countDownText = it }
        }
        // If context is null, countDownText stays empty and the button shows desc followed by
        // "()".
        mConfirmBtn.text = "$desc($countDownText)"
    }

    override fun onDestroy() {
        mBroadOrderViewModel?.cancelCountDown()
    }

    companion object {
        private const val DEFAULT_TIMEOUT_DURATION = 10
    }
}
