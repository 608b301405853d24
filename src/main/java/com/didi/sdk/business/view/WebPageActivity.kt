package com.didi.sdk.business.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's plain web page: a title bar and a WebView showing the URL it was started with.
 */
class WebPageActivity : BaseRawActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        // With a WebViewClient set, links open inside this WebView rather than in another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        titleBar.setTitleHasBack(intent.getStringExtra(EXTRA_TITLE)) { finish() }
        // Without a URL extra the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
