package com.didi.sdk.foundation.push

/**
 * Shared push constants; the action strings must match wherever the broadcasts are sent and
 * received.
 */
class PushConstants {
    companion object {
        /** push connected action  */
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"

        /** push disconnected action  */
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"

        /** default push host */
        const val DEFAULT_PUSH_HOST = "push-gateway.example"

        /** default push port */
        const val DEFAULT_PUSH_PORT = 25443
    }

    /**
     * Holds toggle names, not values; the timeout itself is read elsewhere under this key.
     */
    class ApolloToggles {
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }
}
