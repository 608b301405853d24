/*
 * Opens a URL by starting WebPageActivity with the URL and a title as extras; openWeb and open
 * both pass a null title.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.view.WebPageActivity;

/**
 * Opens web pages in the app's own web page.
 */
public final class WebService {
    private static final WebService INSTANCE = new WebService();

    private WebService() {
    }

    public static WebService getInstance() {
        return INSTANCE;
    }

    public void openWeb(Context context, String url) {
        openLink(context, url, null);
    }

    public void open(Context context, String url) {
        openLink(context, url, null);
    }

    public void openLink(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPageActivity.class)
                .putExtra(WebPageActivity.EXTRA_URL, url)
                .putExtra(WebPageActivity.EXTRA_TITLE, title);
        // Without an Activity context, startActivity needs the new-task flag. From an Activity,
        // the page joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
