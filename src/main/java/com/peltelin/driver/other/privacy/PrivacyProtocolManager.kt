/*
 * Handles links with the "openbrowse" scheme by reading their "uri" query parameter and opening
 * that target with an ACTION_VIEW intent. WebHandler is created lazily once and shared through
 * webHandler.
 */
package com.peltelin.driver.other.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.didi.sdk.business.api.DiLogger

object PrivacyProtocolManager {

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        DiLogger.getInstance().info(TAG, msg)
    }

    val webHandler: WebHandler by lazy {
        WebHandler()
    }

    class WebHandler {
        /**
         * Returns false when the string is null or cannot be parsed; otherwise the Uri overload
         * decides.
         */
        fun handleUrlLoading(context: Context, uriStr: String?): Boolean {
            val uri = uriStr?.let { runCatching { Uri.parse(it) }.getOrNull() }
            return uri?.let { handleUrlLoading(context, it) } ?: false
        }


        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            // A false result means the link was not handled here.
            if (uri == null || uri.scheme != "openbrowse") return false
            // 获取uri参数
            val jumpUrl = uri.getQueryParameter("uri").let {
                // A blank parameter counts as missing, so the method returns false.
                if (it.isNullOrBlank()) return@let null
                return@let it
            } ?: return false

            log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")

            val jumpUri = runCatching { Uri.parse(jumpUrl) }.getOrNull() ?: return false
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an
            // Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(jumpUri))

            return true


        }
    }

}
