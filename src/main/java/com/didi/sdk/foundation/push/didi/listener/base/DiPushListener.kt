package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.push.PushListener

/**
 * A push listener of the app, registered with @ServiceProvider(DiPushListener::class); the push
 * service finds every registered one when it is initialised.
 */
interface DiPushListener : PushListener
