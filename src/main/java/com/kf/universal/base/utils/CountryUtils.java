/*
 * Tests language or region strings by case-insensitive substring. It also sorts the stored trip
 * country, read from PaymentPrefs, into region groups, and checks mcc integers against fixed
 * constants.
 */
package com.kf.universal.base.utils;

import android.content.Context;
import android.text.TextUtils;

public class CountryUtils {
    public static final int MCC_MIN = 886500000;
    public static final int MCC_MAX = 886599999;
    public static final int MCC_SINGLE = 357;

    public static boolean isZh(String text) {
        // Substring, not equality: "zh-CN" passes both isZh and isCn, and null or empty text
        // always returns false.
        return !TextUtils.isEmpty(text) && text.toUpperCase().contains("ZH");
    }

    public static boolean isCn(String text) {
        return !TextUtils.isEmpty(text) && text.toUpperCase().contains("CN");
    }

    public static boolean isHk(String text) {
        return !TextUtils.isEmpty(text) && text.toUpperCase().contains("HK");
    }

    public static boolean isTw(String text) {
        return !TextUtils.isEmpty(text) && text.toUpperCase().contains("TW");
    }

    public static boolean isEn(String text) {
        return !TextUtils.isEmpty(text) && text.toUpperCase().contains("EN");
    }

    public static String getTripCountry(Context context) {
        // Value is read from PaymentPrefs under the "trip_country" key, "" when unset.
        return PaymentPrefs.getString(context, "trip_country", "");
    }

    public static boolean isGreaterChinaRegion(Context context) {
        String tripCountry = getTripCountry(context);
        // An unset country, which comes back as the stored default "", counts as greater China
        // along with CN, HK and TW; matching ignores case, so "hk" also passes.
        return "".equalsIgnoreCase(tripCountry)
                || "CN".equalsIgnoreCase(tripCountry)
                || "HK".equalsIgnoreCase(tripCountry)
                || "TW".equalsIgnoreCase(tripCountry);
    }

    public static boolean isJapan(Context context) {
        String tripCountry = getTripCountry(context);
        return "JP".equalsIgnoreCase(tripCountry);
    }

    public static boolean isMccInRange(int mcc) {
        // Inclusive at both ends, so 886500000 and 886599999 both return true.
        return mcc >= MCC_MIN && mcc <= MCC_MAX;
    }

    public static boolean isSingleMcc(int mcc) {
        return mcc == MCC_SINGLE;
    }
}
