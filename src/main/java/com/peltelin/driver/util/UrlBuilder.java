/*
 * Parses a URL once, then chained addParam calls append encoded query parameters, a repeated key
 * being added again rather than replaced; build returns the string.
 */
package com.peltelin.driver.util;

import android.net.Uri;

/** Adds query parameters to a URL. */
public class UrlBuilder {

    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url).buildUpon();
    }

    public UrlBuilder addParam(String key, String value) {
        builder.appendQueryParameter(key, value);
        return this;
    }

    public String build() {
        return builder.build().toString();
    }
}
