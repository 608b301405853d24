/*
 * Abstracts obtaining a session identifier, which may be null.
 */
package com.didi.sdk.business.orderselector.view

/**
 * 标识符提供者
 */
interface SessionIdProvider {

    fun acquireSessionId(): String?
}
