/*
 * A popup banner fragment that places the base class's web view inside a layout with a close
 * button. Any navigation the page starts counts as a click on the banner instead of loading. The
 * banner data comes from the fragment arguments under KEY_DATA.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** A popup banner showing the web page of its data; leaving the page counts as a click on the banner. */
open class PopupWebViewFragment : PopupBannerItemFragment() {

    /**
     * Throws if the fragment has no arguments, or if KEY_DATA holds something other than
     * PopupBannerItem.Data.
     */
    override fun getData(): PopupBannerItem.Data =
        requireArguments().getSerializable(KEY_DATA) as PopupBannerItem.Data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_popup_webview, container, false)
        // The view built by the base class is placed inside web_container of this layout.
        val web = super.onCreateView(inflater, container, savedInstanceState)
        root.findViewById<FrameLayout>(R.id.web_container).addView(web)
        webView?.webViewClient = object : WebViewClient() {
            @Deprecated("Also reached through the WebResourceRequest form on newer systems")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                onClickBanner()
                // Returning true keeps the web view on its current page.
                return true
            }
        }
        // The close button leaves through the base class's close().
        root.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        return root
    }

    companion object {
        const val KEY_DATA = "key_data"
    }
}
