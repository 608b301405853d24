/*
 * Hands out one install-wide id, created on the first call and read back from the "device_id"
 * preferences afterwards; synchronized so concurrent first calls create only one value.
 */
package com.didi.sdk.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;

import java.util.UUID;

public class DeviceIdUtil {
    /** An id of this install, made once and kept in the "device_id" prefs. */
    public static synchronized String getSuuid() {
        SharedPreferences prefs = ContextProviderService.getInstance().getContext()
                .getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String suuid = prefs.getString("suuid", null);
        if (suuid == null) {
            // The random UUID with hyphens removed and upper-cased: 32 hex characters.
            suuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("suuid", suuid).apply();
        }
        return suuid;
    }
}
