/*
 * Source-only annotation marking Int values as bubble priorities; its companion holds the allowed
 * constants.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
annotation class BubblePriority {
    companion object {
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 2
        const val BUBBLE_PRIORITY_NO_STOP = 3
    }
}
