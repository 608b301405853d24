// Stand-in for the login SDK (outside code: a sign-in service, not rebuilt). It keeps only what the
// app sets through it; it never signs anyone in on its own: signIn() is for a test's own call.
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginApi {

    private static final Actions ACTIONS = new Actions();
    private static final Store STORE = new Store();
    private static final Config CONFIG = new Config();
    private static final Manager MANAGER = new Manager();

    public static Actions getActions() {
        return ACTIONS;
    }

    public static Store getStore() {
        return STORE;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static Manager getManager() {
        return MANAGER;
    }

    public static final class Actions {
        public void startLogin(Context context) {
            open(context, 0);
        }

        public void startLoginFlow(Context context) {
            open(context, 0);
        }

        public void startLoginWithType(Context context, int userType) {
            open(context, userType);
        }

        /** Opens the login screen; the listener is never called back by this stand-in. */
        public void updatePhoneNumber(Context context, LoginListeners.PhoneUpdateListener listener) {
            open(context, 0);
        }

        public void updatePassword(Context context, LoginListeners.PasswordUpdateListener listener) {
            open(context, 0);
        }

        private static void open(Context context, int userType) {
            Intent intent = new Intent(context, OneLoginActivity.class).putExtra("user_type", userType);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static final class Store {
        public static final int STATUS_LOGGED_OUT = 0;
        public static final int STATUS_LOGGED_IN = 1;

        private volatile boolean loggedIn;
        private volatile String phone;
        private volatile String accountId;
        private volatile int role;

        public int getLoginStatus() {
            return loggedIn ? STATUS_LOGGED_IN : STATUS_LOGGED_OUT;
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        /** Only the role of a signed-in account is allowed. */
        public boolean isRoleAllowed(int role) {
            return loggedIn && this.role == role;
        }

        public String getAccountId() {
            return accountId;
        }

        /** What a completed sign-in would leave; only a test calls this. */
        public void signIn(String phone, String accountId, int role) {
            this.phone = phone;
            this.accountId = accountId;
            this.role = role;
            this.loggedIn = true;
            for (LoginListeners.LoginListener listener : MANAGER.listeners) {
                listener.onSuccess(null, accountId);
            }
        }

        public void clear() {
            loggedIn = false;
            phone = null;
            accountId = null;
            role = 0;
        }
    }

    public static final class Config {
        private volatile String driverId;

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverId() {
            return driverId;
        }
    }

    public static final class Manager {
        private final List<LoginListeners.LoginListener> listeners = new CopyOnWriteArrayList<>();
        private volatile Context context;

        public void init(Context context) {
            this.context = context.getApplicationContext();
        }

        public void addLoginListener(LoginListeners.LoginListener listener) {
            listeners.add(listener);
        }
    }
}
