package com.didi.sdk.business.api;

import android.content.Context;

import com.peltelin.driver.settings.PermissionManageActivity;

/**
 * Opens the app's permission pages.
 */
public final class PermissionService {
    private static final PermissionService INSTANCE = new PermissionService();

    private PermissionService() {
    }

    public static PermissionService getInstance() {
        return INSTANCE;
    }

    /** Opens the permission management screen; every scene lands on the same screen. */
    public void openPermissionPage(Context context, String scene) {
        // Only the context reaches actionStart; scene is not passed on.
        PermissionManageActivity.actionStart(context);
    }
}
