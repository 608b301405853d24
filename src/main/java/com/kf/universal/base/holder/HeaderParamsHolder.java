/*
 * Keeps one static HeaderProvider that ParamsManager.registerHeaders replaces on each call;
 * getHeaderProvider returns null before any registration.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.provider.HeaderProvider;

public class HeaderParamsHolder {
    private static HeaderProvider headerProvider;

    public static HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    public static void setHeaderProvider(HeaderProvider headerProvider) {
        HeaderParamsHolder.headerProvider = headerProvider;
    }
}
