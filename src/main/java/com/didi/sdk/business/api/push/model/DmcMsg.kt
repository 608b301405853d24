package com.didi.sdk.business.api.push.model

/**
 * A pushed message of a DmcDiPushListener's target type, its JSON body parsed as T.
 */
class DmcMsg<T>(val msgType: Int, val data: T?)
