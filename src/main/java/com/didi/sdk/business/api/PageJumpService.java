package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The deep-link schemes: links of the old scheme are rewritten to the new one. Both are settings.
 */
public final class PageJumpService {
    private static final PageJumpService INSTANCE = new PageJumpService();
    /**
     * The preferences file both schemes are stored in; a new name would read a different file.
     */
    private static final String SETTINGS = "page_jump";

    private PageJumpService() {
    }

    public static PageJumpService getInstance() {
        return INSTANCE;
    }

    public String getOldScheme() {
        return settings().getString("old_scheme", "");
    }

    public String getNewScheme() {
        return settings().getString("new_scheme", "");
    }

    /**
     * The preferences are read on every call, so a changed scheme applies to the next link without
     * a restart.
     */
    private SharedPreferences settings() {
        return ContextProviderService.getInstance().getAppContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }
}
