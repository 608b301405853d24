/*
 * Request-params-control config lookups: both methods ignore any input and always return null, so
 * callers receive no config.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri
import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo {

    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }

    fun getApolloConfig(): RequestParamsController.Config? {
        return null
    }

}
