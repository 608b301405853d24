/*
 * Sets up a "feedback" folder inside the app's cache directory and keeps it in a static field for
 * later lookups.
 */
package com.didichuxing.afanty.core.util;

import android.content.Context;

import java.io.File;

public class FeedbackDir {
    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }

        File cacheDir = context.getCacheDir();
        feedbackDir = new File(cacheDir, "feedback");

        ensureDir(feedbackDir);
    }

    /**
     * Returns null until init has run with a non-null Context.
     */
    public static File getFeedbackDir() {
        return feedbackDir;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            // The mkdirs result is ignored.
            dir.mkdirs();
        }
    }
}
