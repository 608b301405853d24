/*
 * Each getter reads its key from the preferences anew, so values follow the last update at once.
 * update is the only writer here, and it also notifies the login listeners. Login state means a
 * non-empty token. getTicket returns the same value as getToken, and getDriverPhoneNum and
 * getUserPhone return the same value as getPhone.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver, kept in the "driver_login_info" preferences; login code stores it with update.
 */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();
    /**
     * Copy-on-write, so a listener can be added while update is iterating the list.
     */
    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences("driver_login_info", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key gives null.
        return prefs().getString(key, null);
    }

    public String getUid() {
        return get("uid");
    }

    public String getDriverId() {
        return get("driver_id");
    }

    public String getPhone() {
        return get("phone");
    }

    public String getDriverPhoneNum() {
        return getPhone();
    }

    public String getUserPhone() {
        return getPhone();
    }

    public String getToken() {
        return get("token");
    }

    public String getTicket() {
        return getToken();
    }

    public String getCarLevel() {
        return get("car_level");
    }

    public String getRegisteredCity() {
        return get("registered_city");
    }

    public DriverInfoServiceProvider.AccessState getAccessState() {
        // Only the stored string "true", in any letter case, enables access; a missing key gives
        // false.
        return new DriverInfoServiceProvider.AccessState(Boolean.parseBoolean(get("access_enabled")));
    }

    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the stored driver (keys uid, driver_id, phone, token, car_level, registered_city,
     * access_enabled) and tells the listeners; an empty map signs the driver out.
     */
    public void update(Map<String, String> info) {
        // clear first drops every key, so a key absent from the new map is removed rather than
        // kept from the previous driver.
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (Map.Entry<String, String> e : info.entrySet()) {
            editor.putString(e.getKey(), e.getValue());
        }
        // commit stores the values synchronously, before the listeners run.
        editor.commit();
        boolean loggedIn = isLoggedIn();
        // Listeners hear every update, even when the state stays the same; for example, replacing
        // one logged-in driver with another sends true again.
        for (DriverInfoServiceProvider.LoginStateChangedListener l : listeners) {
            l.onLoginStateChanged(loggedIn);
        }
    }
}
