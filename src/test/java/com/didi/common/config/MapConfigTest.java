/*
 * Checks MapConfig's vendor choice, map-type toggle, navigation feature text and tile flag against
 * the app's package name and the toggle settings. Each group of assertions first rewrites the
 * settings file through toggles and refreshes ApolloService, so what follows sees only that JSON.
 * app builds a context whose application context reports a chosen package name. That is how the
 * package-based branches are reached without changing the Robolectric application.
 */
package com.didi.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MapConfigTest {

    /**
     * Wraps the Robolectric application twice. The outer wrapper overrides only
     * getApplicationContext, which returns an inner wrapper that overrides getPackageName. Code
     * that reads the package from the application context therefore sees packageName, while every
     * other call still goes to the real application.
     */
    private static Context app(String packageName) {
        Context base = RuntimeEnvironment.getApplication();
        return new ContextWrapper(base) {
            @Override
            public Context getApplicationContext() {
                return new ContextWrapper(base) {
                    @Override
                    public String getPackageName() {
                        return packageName;
                    }
                };
            }
        };
    }

    private static void toggles(String json) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Written into the app's files directory under ApolloService.SETTINGS_FILE, then refresh
        // is called so that later toggle reads are made against this JSON.
        Files.write(new File(context.getFilesDir(), ApolloService.SETTINGS_FILE).toPath(), json.getBytes());
        ApolloService.refresh();
    }

    @Test
    public void resolvesVendorByPackageAndToggles() throws Exception {
        // An empty JSON object turns no toggle on, which fixes the baseline. For example, a rider
        // package turns DMAP_ONLY into DIDI but keeps GOOGLE, a driver package turns GOOGLE into
        // DIDI, and a null context gives back the requested vendor unchanged.
        toggles("{}");
        assertEquals(MapVendor.DIDI, MapConfig.resolveVendor(MapVendor.DMAP_ONLY, app("com.huaxiaozhu.rider")));
        assertEquals(MapVendor.GOOGLE, MapConfig.resolveVendor(MapVendor.GOOGLE, app("com.huaxiaozhu.rider")));
        assertEquals(MapVendor.DIDI, MapConfig.resolveVendor(MapVendor.GOOGLE, app("com.huaxiaozhu.driver")));
        assertEquals(MapVendor.TENCENT, MapConfig.resolveVendor(MapVendor.TENCENT, app("com.didichuxing.provider")));
        // A package outside the rider, driver and provider names used here still maps DIDI to
        // GOOGLE.
        assertEquals(MapVendor.GOOGLE, MapConfig.resolveVendor(MapVendor.DIDI, app("x.didiglobal.y")));
        assertEquals(MapVendor.TENCENT, MapConfig.resolveVendor(MapVendor.TENCENT, null));
        assertFalse(MapConfig.isMapTypeToggleOn());
        assertEquals("", MapConfig.getNaviFeature());
        assertTrue(MapConfig.isGoogleTileEnabled(app("com.huaxiaozhu.rider")));
        assertFalse(MapConfig.isGoogleTileEnabled(app("com.huaxiaozhu.driver")));

        // With these toggles the driver package flips to TENCENT and the provider package to DIDI,
        // and the map-type toggle reads as on. getNaviFeature returns the NAVI_FEATURE param. The
        // explicit allow false on the tile toggle turns tiles off for the rider package that had
        // them under the empty JSON.
        toggles("{\"didimap_android_new_map_type_toggle\":{\"allow\":true},"
                + "\"sofa_driver_didi_map\":{\"allow\":true},"
                + "\"didimap_android_map_type_toggle\":{\"allow\":true},"
                + "\"hawaii_show_google_tile_toggle\":{\"allow\":false},"
                + "\"didimap_android_hwi_navi_feature_toggle\":{\"allow\":true,\"params\":{\"NAVI_FEATURE\":\"lane\"}}}");
        assertEquals(MapVendor.TENCENT, MapConfig.resolveVendor(MapVendor.GOOGLE, app("com.huaxiaozhu.driver")));
        assertEquals(MapVendor.DIDI, MapConfig.resolveVendor(MapVendor.TENCENT, app("com.didichuxing.provider")));
        assertTrue(MapConfig.isMapTypeToggleOn());
        assertEquals("lane", MapConfig.getNaviFeature());
        assertFalse(MapConfig.isGoogleTileEnabled(app("com.huaxiaozhu.rider")));
    }
}
