/*
 * Holds one shared instance that hands dialog requests straight on to DialogService.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Entry to the business services; dialogs go through DialogService.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public <T> DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo,
                                         DialogServiceProvider.ButtonCallback<T> callback) {
        // Passes all three arguments through unchanged and returns DialogService's fragment, so
        // any handling of null arguments is DialogService's.
        return DialogService.getInstance().showDialog(context, dialogInfo, callback);
    }
}
