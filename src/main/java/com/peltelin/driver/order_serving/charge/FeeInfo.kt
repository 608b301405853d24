package com.peltelin.driver.order_serving.charge

import java.io.Serializable

/** The running fee of an order in service, as a realtime-fee push gives it. */
class FeeInfo : Serializable {
    /**
     * Serializable so it can travel as an intent extra. Fields not set mean an empty order id with
     * a zero fee.
     */
    var orderId: String = ""
    var timestamp: Int = 0
    var totalFee: String = "0"
    var fee: Double = 0.0
}
