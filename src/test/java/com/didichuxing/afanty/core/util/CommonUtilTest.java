/*
 * Covers the feedback cache folder and the number and size formatting. It also covers the host
 * whitelist and URL checks, toasts shown on the application, and the map-to-JSON conversion.
 */
package com.didichuxing.afanty.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    @Test
    public void feedbackDirIsMadeUnderTheCache() {
        Application app = RuntimeEnvironment.getApplication();
        // After init, the "feedback" folder under the cache dir exists as a real directory.
        FeedbackDir.init(app);
        assertEquals(new File(app.getCacheDir(), "feedback"), FeedbackDir.getFeedbackDir());
        assertTrue(FeedbackDir.getFeedbackDir().isDirectory());
    }

    @Test
    public void formatsNumbersAndSizes() {
        // Two decimal places, with 2.675 giving "2.68".
        assertEquals("2.68", CommonUtil.formatDouble(2.675));
        // Sizes under 1024 stay in bytes with no decimals. Larger sizes are divided per unit and
        // shown with two decimals, so 1536 / 1024 gives 1.50KB. GB is the largest unit, so 5 << 40
        // shows as 5120.00GB.
        assertEquals("1023B", CommonUtil.formatSize(1023));
        assertEquals("1.50KB", CommonUtil.formatSize(1536));
        assertEquals("2.00MB", CommonUtil.formatSize(2L << 20));
        assertEquals("5120.00GB", CommonUtil.formatSize(5L << 40));
    }

    @Test
    public void acceptsOnlyWhiteListedHosts() {
        // Host matching ignores case and works with or without a scheme; a host that only ends in
        // a listed name is rejected, and so is a string that cannot be parsed.
        assertTrue(CommonUtil.isHostInWhiteList("https://m.cmbchina.com/a"));
        assertTrue(CommonUtil.isHostInWhiteList("ZMXY.com.cn/path"));
        assertFalse(CommonUtil.isHostInWhiteList("https://evilcmbchina.com"));
        assertFalse(CommonUtil.isHostInWhiteList("::bad"));
        // validateUrl checks the WebView's loaded URL; a null WebView gives false.
        assertFalse(CommonUtil.validateUrl(null));
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        web.loadUrl("https://render.alipay.com/p");
        assertTrue(CommonUtil.validateUrl(web));
    }

    @Test
    public void showsToastOnTheApplication() {
        CommonUtil.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void convertsMapsToJsonDroppingOtherTypes() {
        // null gives an empty string, while an empty map gives "{}".
        assertEquals("", JsonUtil.toJsonString(null));
        assertEquals("{}", JsonUtil.toJsonString(new HashMap<>()));
        Map<String, Object> inner = new HashMap<>();
        inner.put("n", 1L);
        Map<String, Object> map = new HashMap<>();
        map.put("m", inner);
        map.put("l", Arrays.asList("a", 2, true));
        map.put("b", true);
        // Nested maps, lists, strings and numbers are kept, while the boolean entry and the true
        // inside the list are both dropped.
        assertEquals("{\"l\":[\"a\",2],\"m\":{\"n\":1}}", JsonUtil.toJsonString(map));
    }
}
