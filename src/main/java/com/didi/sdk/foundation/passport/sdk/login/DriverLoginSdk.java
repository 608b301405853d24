/*
 * Wraps the unified login library behind static methods, so callers can start login flows, read
 * login state, set the phone or driver id, and launch phone or password updates without touching
 * its API objects. Most methods that take a context route it through resolveContext, which
 * replaces a null context with the application context. initLogin and startLoginWithType instead
 * pass the context on as given. Update methods log the start, then forward only a success to an
 * optional caller callback.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportServices;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginCacheUtils;

public class DriverLoginSdk {

    /**
     * Receives the activity reported by the library when a phone or password update succeeds;
     * there is no matching cancel callback.
     */
    public interface UpdateCallback {
        void onSuccess(Activity activity);
    }

    // Falls back to the application context when no context is given.
    private static Context resolveContext(Context context) {
        if (context != null) {
            return context;
        }
        return PassportServices.Companion.getAppContextProvider().getContext();
    }

    /**
     * A SecurityException from starting the login activity is caught and logged, so this call
     * never throws it to the caller.
     */
    public static void startLogin(Context context) {
        try {
            LoginApi.getActions().startLogin(resolveContext(context));
        } catch (SecurityException e) {
            PassportServices.Companion.getLogger().error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    public static void startLoginFlow(Context context) {
        LoginApi.getActions().startLoginFlow(resolveContext(context));
    }

    public static void finishLogin() {
        com.didi.unifylogin.session.LoginSession.getInstance().finish();
    }

    public static int getLoginStatus() {
        return LoginApi.getStore().getLoginStatus();
    }

    public static boolean isLoggedIn() {
        return LoginApi.getStore().isLoggedIn();
    }

    /**
     * Any exception from the store is caught and logged with the phone, so the caller gets no
     * signal that the set failed.
     */
    public static void setPhone(String phone) {
        try {
            LoginApi.getStore().setPhone(phone);
        } catch (Exception e) {
            PassportServices.Companion.getLogger().info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void clearLoginCache() {
        LoginCacheUtils.clear();
    }

    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }

    public static void updatePhoneNumber(Context context, final UpdateCallback callback) {
        PassportServices.Companion.getLogger().info("start update phone number!");
        // The listener logs success and calls back only when a callback was given; cancellation is
        // ignored, so the caller hears nothing in that case.
        LoginApi.getActions().updatePhoneNumber(resolveContext(context), new LoginListeners.PhoneUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportServices.Companion.getLogger().info("driver login sdk update phone number success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void updatePassword(Context context, final UpdateCallback callback) {
        PassportServices.Companion.getLogger().info("start update password!");
        // Same pattern as the phone update: success is logged and forwarded if a callback exists,
        // and cancel does nothing.
        LoginApi.getActions().updatePassword(resolveContext(context), new LoginListeners.PasswordUpdateListener() {
            @Override
            public void onSuccess(Activity activity) {
                PassportServices.Companion.getLogger().info("driver login sdk update password success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static void setDriverId(String driverId) {
        // Null or empty ids are skipped, so any id configured earlier stays in place.
        if (!TextUtils.isEmpty(driverId)) {
            LoginApi.getConfig().setDriverId(driverId);
        }
    }

    public static void initLogin(Context context) {
        LoginApi.getManager().init(context);
    }

    public static boolean isRoleAllowed(int role) {
        return LoginApi.getStore().isRoleAllowed(role);
    }

    public static void addLoginListener(LoginListeners.LoginListener listener) {
        LoginApi.getManager().addLoginListener(listener);
    }

    /**
     * Unlike startLogin, the context is not resolved, so a null here reaches the library
     * unchanged.
     */
    public static void startLoginWithType(Context context, int userType) {
        LoginApi.getActions().startLoginWithType(context, userType);
    }
}
