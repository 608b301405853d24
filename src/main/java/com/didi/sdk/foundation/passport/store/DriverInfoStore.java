/*
 * Holds driver profile values in the preference file named driverInfo through one shared instance,
 * with key constants for callers. Reads go through the base helper's typed getters, and the car
 * type is also cached in memory after its first read.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;

public final class DriverInfoStore extends SharedPrefsHelper {
    public static final String KEY_CAR_TYPE = "car_type";
    public static final int DEFAULT_DRIVER_ROLE = 2;
    public static final int DRIVER_ROLE_NONE = 0;
    public static final String KEY_DRIVER_ROLE = "driver_role";
    public static final String KEY_DRIVER_BUSINESS_ID = "driver_business_id";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
    public static final String KEY_DRIVER_BALANCE = "driver_balance";
    public static final String KEY_COOP_MODE = "coop_mode";
    public static final String KEY_DRIVER_CITY_NAME = "driver_city_name";
    public static final String KEY_DRIVER_PHOTO_URL = "driver_photo_url";
    public static final String KEY_DRIVER_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_DRIVER_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_DRIVER_CITY_ID = "driver_city_id";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_DRIVER_SERIAL_ID = "driver_serialid";
    public static final String KEY_DRIVER_NAME = "driver_name";
    /**
     * Created by the first getInstance call; the context passed then picks the preferences file,
     * and contexts passed later are ignored.
     */
    private static DriverInfoStore instance = null;
    private String carType = null;

    private DriverInfoStore(Context context) {
        super(context);
    }

    @Override
    protected String getPrefsName() {
        return "driverInfo";
    }

    public static DriverInfoStore getInstance(Context context) {
        synchronized (DriverInfoStore.class) {
            if (instance == null) {
                synchronized (DriverInfoStore.class) {
                    if (instance == null) {
                        instance = new DriverInfoStore(context);
                    }
                }
            }
        }
        return instance;
    }

    public String getCarType() {
        // A missing key yields the empty string, which is not null, so the preference is read once
        // and later changes to it are not seen by this instance.
        if (this.carType == null) {
            this.carType = getString(KEY_CAR_TYPE, "");
        }
        return this.carType;
    }

    public int getDriverRole() {
        // Returns DEFAULT_DRIVER_ROLE, which is 2, when no role has been stored.
        return getInt(KEY_DRIVER_ROLE, DEFAULT_DRIVER_ROLE);
    }

    public void clearAll() {
        clear();
    }
}
