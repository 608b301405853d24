// Stand-in for the hybrid container's FusionWebView: a plain WebView; release() frees what the container adds.
package com.didi.onehybrid.container;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The container adds no bridges here, so only the clients are let go. */
    public void release() {
        setWebViewClient(null);
        setWebChromeClient(null);
    }
}
