/*
 * Holds defaultTheme, a module-internal integer constant set to zero.
 */
package com.didi.sdk.foundation.face

class FaceConstants {
    companion object {
        internal const val defaultTheme: Int = 0
    }
}
