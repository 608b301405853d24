package com.didi.sdk.foundation.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {

    companion object {

        /**
         * Destroy the target webview cleanly
         *
         * @param view webView instance
         * @return true destroy succeed, false destroy fail
         */
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {

            if (view == null) {
                // Null gives false and nothing else happens; otherwise the result is always true.
                return false;
            }
            /* 停止jsmediaplayer等h5播放器播放
             * */
            val javascript = "javascript:(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video')))" +
                    ".forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();"

            // Runs a script that pauses every audio and video element first, so media stops before
            // the view is torn down.
            view.loadUrl(javascript)

            view.clearFocus()

            // 从父布局中移除WebView
            val viewGroup = view.parent as? ViewGroup
            // Detach from the parent before destroy so the hierarchy no longer holds a destroyed
            // view.
            viewGroup?.removeView(view)
            view.removeAllViews();
            // 销毁WebView
            view.destroy()

            return true
        }

        /**
         * Destroy the target webview cleanly
         *
         * @param view webView instance
         * @return true destroy succeed, false destroy fail
         */
        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view == null) {
                return false
            }

            // Runs the plain WebView teardown first; release() comes after destroy, and the result
            // of destroyWebView is ignored.
            destroyWebView(view)
            // 销毁FusionWebView
            view.release()

            return true
        }
    }
}
