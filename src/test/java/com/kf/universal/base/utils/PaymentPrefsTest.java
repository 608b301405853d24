/*
 * Checks that PaymentPrefs' typed put, get and remove calls work against one store. It also checks
 * CountryUtils' language, region and MCC helpers, which read the trip country from the same store
 * under the key trip_country.
 */
package com.kf.universal.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PaymentPrefsTest {

    @Test
    public void storesAndRemovesValues() {
        Context c = RuntimeEnvironment.getApplication();
        PaymentPrefs.putInt(c, "n", 3);
        PaymentPrefs.putBoolean(c, "b", true);
        PaymentPrefs.putStringSet(c, "s", Set.of("x"));
        assertEquals(3, PaymentPrefs.getInt(c, "n", 0));
        assertTrue(PaymentPrefs.getBoolean(c, "b", false));
        assertEquals(Set.of("x"), PaymentPrefs.getStringSet(c, "s", null));
        PaymentPrefs.remove(c, "n");
        // After remove the key is absent, so the caller's default of -1 comes back instead of the
        // old 3.
        assertEquals(-1, PaymentPrefs.getInt(c, "n", -1));
    }

    @Test
    public void countryChecksReadTheTripCountryFromPaymentPrefs() {
        Context c = RuntimeEnvironment.getApplication();
        assertTrue(CountryUtils.isZh("zh-CN") && CountryUtils.isCn("zh-cn") && CountryUtils.isHk("HK")
                && CountryUtils.isTw("tw") && CountryUtils.isEn("en-US"));
        // null and empty input make these checks return false rather than throw.
        assertFalse(CountryUtils.isZh(null) || CountryUtils.isEn(""));
        // With no trip_country stored, the country reads as empty, and an empty country still
        // counts as the Greater China region.
        assertEquals("", CountryUtils.getTripCountry(c));
        assertTrue(CountryUtils.isGreaterChinaRegion(c));
        // A value written straight through PaymentPrefs is picked up by the next CountryUtils
        // call.
        PaymentPrefs.putString(c, "trip_country", "jp");
        assertEquals("jp", CountryUtils.getTripCountry(c));
        assertTrue(CountryUtils.isJapan(c));
        assertFalse(CountryUtils.isGreaterChinaRegion(c));
        // isMccInRange accepts both ends, 886500000 and 886599999, and rejects 886600000, which
        // lies just past them. isSingleMcc accepts 357 but not 358.
        assertTrue(CountryUtils.isMccInRange(886500000) && CountryUtils.isMccInRange(886599999));
        assertFalse(CountryUtils.isMccInRange(886600000) || CountryUtils.isSingleMcc(358));
        assertTrue(CountryUtils.isSingleMcc(357));
    }
}
