/*
 * Defines one shared selector log tag, ending in a space.
 */
package com.didi.sdk.business.orderselector.constants

object Constant {
    const val SELECTOR_LOG_TAG : String = "[new order selector] "
}
