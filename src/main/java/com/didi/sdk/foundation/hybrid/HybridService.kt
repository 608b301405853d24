package com.didi.sdk.foundation.hybrid

import android.content.Context
import com.didi.sdk.business.api.WebParams
import com.didi.sdk.business.api.WebService

/** Opens a URL in the app's web page, titled by the options. */
object HybridService {

    @JvmStatic
    fun openUrl(context: Context, url: String, options: WebParams.Options?) {
        // Only the title is taken from options; null options open the page untitled.
        WebService.getInstance().openLink(context, url, options?.title)
    }
}
