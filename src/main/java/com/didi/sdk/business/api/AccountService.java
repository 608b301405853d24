/*
 * Singleton that reports the login state and opens the phone-change and password pages, passing
 * each call straight to DriverLoginSdk.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk;

/**
 * The driver's account: login state and the login SDK's account pages.
 */
public final class AccountService {
    private static final AccountService INSTANCE = new AccountService();

    private AccountService() {
    }

    public static AccountService getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return DriverLoginSdk.isLoggedIn();
    }

    public void openChangePhone() {
        // Both arguments are null here, unlike openModifyPassword, which passes its context.
        DriverLoginSdk.updatePhoneNumber(null, null);
    }

    public void openModifyPassword(Context context) {
        DriverLoginSdk.updatePassword(context, null);
    }
}
