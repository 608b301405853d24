// Stand-in for the login SDK's cache helper (outside code): forgets the signed-in account.
package com.didi.unifylogin.utils;

import com.didi.unifylogin.api.LoginApi;

public final class LoginCacheUtils {

    public static void clear() {
        LoginApi.getStore().clear();
        LoginApi.getConfig().setDriverId(null);
    }
}
