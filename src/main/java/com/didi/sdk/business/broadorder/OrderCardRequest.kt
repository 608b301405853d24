/*
 * Builds one request to the dOrderCard API with the order id, scene and push token as parameters,
 * and hands it to NetEngine, whose callback gets the NOrderCardResponse.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.broadorder.model.NOrderCardResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Asks the backend for the card of an order.
 */
object OrderCardRequest {
    const val API_ORDER_CARD = "dOrderCard"

    /**
     * No argument is checked here; each value goes to the builder as given.
     */
    @JvmStatic
    fun request(oid: String, scene: Int, pushToken: String, callback: NetRequestCallback<NOrderCardResponse?>) {
        NetEngine.getInstance().request(
            NetRequest.Builder()
                .apiName(API_ORDER_CARD)
                .addParam("oid", oid)
                .addParam("scene", scene)
                .addParam("push_token", pushToken)
                .build(), callback
        )
    }
}
