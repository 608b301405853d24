/*
 * Callback run when pushing starts again, with a flag telling whether it is offline.
 */
package com.didi.sdk.business.api.push

/**
 * 用于监听是否重新开始推送
 */
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
