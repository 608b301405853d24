/*
 * Source-only annotation marking Int values as bubble types, with the two type codes in its
 * companion.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
annotation class BubbleType {
    companion object {
        const val BUBBLE_TYPE_WAIT_PASSENGER = 1
        const val BUBBLE_TYPE_NO_STOP = 2
    }
}
