package com.didi.sdk.foundation.push.didi.listener.base

import org.json.JSONObject

/**
 * Takes the pushes of one type whose body is JSON text and hands the parsed object to onReceive;
 * a body that is not a JSON object throws, and the push service logs and drops it.
 */
abstract class AbsJsonDiPushListener : DiPushListener {

    final override fun onPush(msgType: Int, body: ByteArray) {
        // The body is read as UTF-8. onReceive never gets null from here, even though its
        // parameter allows it.
        onReceive(JSONObject(String(body, Charsets.UTF_8)))
    }

    open fun onReceive(data: JSONObject?) {
    }
}
