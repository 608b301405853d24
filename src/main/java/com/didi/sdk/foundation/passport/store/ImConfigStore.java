/*
 * Exposes the driver's id, phone and account id, keeping the id and phone in static caches in
 * front of the imconfig preference file. getUidLong and getDriverId share the static uid. While
 * uid is 0, the id is read from the new_driver_id key. Once the id parses to a non-zero number,
 * later calls answer from memory.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogApi;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.unifylogin.api.LoginApi;

public final class ImConfigStore extends SharedPrefsHelper {
    private static volatile String driverPhone;
    private static volatile String cachedValue;
    private static volatile String cachedExtra;
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_CANCEL_MAP = "cancel_map";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_BOTTOM_BAR_FIRST_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String KEY_MIN_SYS = "min_sys";
    private static ImConfigStore instance = null;
    private static volatile long uid = 0;

    private ImConfigStore(Context context) {
        super(context);
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }

    public static ImConfigStore getInstance(Context context) {
        synchronized (ImConfigStore.class) {
            if (instance == null) {
                synchronized (ImConfigStore.class) {
                    if (instance == null) {
                        instance = new ImConfigStore(context);
                    }
                }
            }
        }
        return instance;
    }

    public long getUidLong() {
        try {
            // Only a zero uid triggers a read. A stored "12345" sets uid to 12345 for good. A
            // missing key yields "0", which parses to 0, and text that fails to parse is logged;
            // in both cases uid stays 0 and the next call tries again.
            if (uid == 0) {
                uid = Long.parseLong(getDriverId());
            }
        } catch (Exception e) {
            LogApi.getInstance().log("uid parse long has exception, current uid is: " + getDriverId() + "NumberFormatException, rturn 0");
        }
        if (uid == 0) {
            LogApi.getInstance().log("IMLog   getdddrrrrt()  IMDLong=" + uid);
        }
        return uid;
    }

    public String getDriverPhone() {
        // While the cached phone counts as empty by TextUtil, it is reread under the class lock,
        // so when nothing is stored the file is read on every call.
        if (TextUtil.isEmpty(driverPhone)) {
            synchronized (ImConfigStore.class) {
                if (TextUtil.isEmpty(driverPhone)) {
                    driverPhone = getString("driver_phone", null);
                }
            }
        }
        return driverPhone;
    }

    // Reads the stored id only while no uid has been cached yet.
    public String getDriverId() {
        String driverId;
        synchronized (ImConfigStore.class) {
            if (uid == 0) {
                // Defaults to "0" when the key is absent, which matches the uid value that means
                // nothing is cached.
                driverId = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverId)) {
                    LogApi.getInstance().log("IMLog getdddid() IMDddc=" + driverId);
                }
            } else {
                driverId = String.valueOf(uid);
            }
        }
        return driverId;
    }

    public String getAccountId() {
        return LoginApi.getStore().getAccountId();
    }
}
