package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

// Falls back to three minutes when no positive duration is configured
fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration(): Long {
    // A null config and a non-positive duration both fall back to the default.
    val duration = this?.getGrantPermisTimeoutMs()?.toLong() ?: 0L
    return if (duration <= 0) {
        // 3 * 60 * 1000 = 180000 ms.
        3 * 60 * 1000L
    } else {
        duration
    }
}
