/*
 * Builds the home page data from two calls in a row, the index menu and then the reward head, both
 * sent with the driver's phone. It merges them into one HomePageInfo for the caller. A failed call
 * still moves on with its part set to null, so the caller gets a result even when one or both
 * calls fail, unless the request was cancelled. Only one request runs at a time; others wait in
 * pendingRequest.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomeRewardInfo
import com.peltelin.driver.home.model.NIndexMenuResponse

/**
 * Loads the home page, one request at a time: a request asked for while one runs waits in
 * [pendingRequest]; callbacks run on the main thread.
 */
object HomeRepository {

    const val API_INDEX_MENU = "dIndexMenu"
    const val API_HOME_REWARD = "dHomeReward"

    /**
     * The request started most recently.
     */
    internal var request: Request? = null
    /**
     * Only one request waits; a later call replaces the one already waiting.
     */
    internal var pendingRequest: Request? = null

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    fun requestHomePageInfo(callback: Callback?) {
        val newRequest = Request(HomeRepositoryCallback(callback))
        val running = request
        // For example, the first call starts at once. A second call made while the first runs
        // becomes pending, and a third replaces the second as pending.
        if (running == null || running.isCancelled) {
            request = newRequest
            newRequest.start()
        } else {
            pendingRequest = newRequest
        }
    }

    /** Loads the index menu, then the reward head, and hands both on unless cancelled. */
    class Request internal constructor(private val callback: Callback) {

        var isCancelled = false
            private set

        fun cancel() {
            // This only sets the flag: calls already sent still complete, and finish then drops
            // the result.
            isCancelled = true
        }

        internal fun start() {
            // A missing phone is sent as an empty string.
            val phone = DriverInfoService.getInstance().getPhone() ?: ""
            NetEngine.getInstance().request(NetRequest.Builder().apiName(API_INDEX_MENU)
                .addParam("phone", phone).build(),
                object : NetRequestCallback<NIndexMenuResponse> {
                    override fun onReceiveResponse(requestId: String?, response: NIndexMenuResponse?) {
                        loadReward(phone, response?.data)
                    }

                    override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                        // A failed menu call still goes on to the reward call, with no menu data.
                        loadReward(phone, null)
                    }
                })
        }

        private fun loadReward(phone: String, menu: NIndexMenuResponse.Data?) {
            NetEngine.getInstance().request(NetRequest.Builder().apiName(API_HOME_REWARD)
                .addParam("phone", phone).build(),
                object : NetRequestCallback<HomeRewardInfo> {
                    override fun onReceiveResponse(requestId: String?, response: HomeRewardInfo?) {
                        finish(menu, response?.data?.head)
                    }

                    override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                        // A failed reward call still finishes, with no reward head.
                        finish(menu, null)
                    }
                })
        }

        private fun finish(menu: NIndexMenuResponse.Data?, rewardHead: HomeRewardInfo.Data.Head?) {
            // Cancellation is checked only here, after both calls have returned.
            if (isCancelled) return
            callback.onRequestFinish(HomePageInfo(menu?.driverInfo, menu?.headerInfo, rewardHead))
        }
    }
}
