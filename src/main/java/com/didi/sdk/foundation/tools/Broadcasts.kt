package com.didi.sdk.foundation.tools

import android.content.Intent

/**
 * Sends an in-app broadcast for the action: the block fills the intent's extras first.
 */
fun sendBroadcast(action: String, block: (Intent) -> Unit = {}) {
    val context = SpiDepsApi.getAppContext()
    // setPackage keeps the broadcast inside this app, so receivers registered as not exported
    // still get it.
    val intent = Intent(action).setPackage(context.packageName)
    block(intent)
    context.sendBroadcast(intent)
}

/**
 * Dispatches the action to the app's receivers, the same way as sendBroadcast.
 */
fun dispatchAction(action: String, block: (Intent) -> Unit = {}) = sendBroadcast(action, block)
