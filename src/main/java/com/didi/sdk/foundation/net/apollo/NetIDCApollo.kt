/*
 * Exposes a static IDC degrade check that always returns false.
 */
package com.didi.sdk.foundation.net.apollo

class NetIDCApollo {
    companion object {
        @JvmStatic
        fun isAllow() = false
    }
}
