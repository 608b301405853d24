/*
 * Formats a duration given in seconds as minutes and seconds, using a localized string resource.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        // Negative input is clamped to zero, so neither part is ever negative.
        val time = if (timeUnitSecond >= 0) timeUnitSecond else 0
        val m = TimeUnit.SECONDS.toMinutes(time)
        // The leftover seconds after whole minutes; for 125, m is 2 and s is 5.
        val s = time - TimeUnit.MINUTES.toSeconds(m)
        val txtStr = ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second)
        // The resource text gets minutes first, then seconds.
        return String.format(txtStr, m, s)
    }
}
