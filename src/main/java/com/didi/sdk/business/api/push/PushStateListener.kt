package com.didi.sdk.business.api.push

/**
 * Told when the push connection goes up or down.
 */
interface PushStateListener {
    /**
     * [connected] is true when the connection has come up and false when it has gone down.
     */
    fun onPushStateChanged(connected: Boolean)
}
