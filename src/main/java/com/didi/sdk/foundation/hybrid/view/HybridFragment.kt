package com.didi.sdk.foundation.hybrid.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils

/** A web page in a fragment: loads the URL of its argument [KEY_URL]. */
open class HybridFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView; onShow then does nothing.
     */
    protected var webView: FusionWebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = FusionWebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        // Each new view loads the argument URL again, e.g. when the fragment comes back from the
        // back stack.
        arguments?.getString(KEY_URL)?.let { web.loadUrl(it) }
        webView = web
        return web
    }

    /** The page became the shown one again: it reloads, so it shows the current state. */
    open fun onShow() {
        webView?.reload()
    }

    override fun onDestroyView() {
        WebViewUtils.destroyFusionWebView(webView)
        // Cleared so onShow after the view is gone does not touch a destroyed WebView.
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "webview_url"
    }
}
