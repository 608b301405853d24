/*
 * Chooses the map vendor for the host app and reports which map features are on, by combining the
 * application's package name with remote ApolloSdk toggles. resolveVendor maps a known package
 * name to a fixed vendor, or to one picked by a toggle, and otherwise returns the vendor it was
 * given. The other methods each read one toggle: the map type switch, a navigation feature string
 * taken from a toggle parameter, and whether Google tiles are shown. Nothing is stored between
 * calls, so each result comes from the context and toggle state at call time.
 */
package com.didi.common.config;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;

public class MapConfig {

    private static final String GLOBAL_DRIVER_APP = "com.didiglobal.driver";
    private static final String DRIVER_AU_APP = "com.didiglobal.driver.au";
    private static final String SDU_HK_APP = "com.sdu.didi.gsui.hk";
    private static final String SDU_JP_APP = "com.sdu.didi.gsui.jp";
    private static final String DRIVER_APP = "com.huaxiaozhu.driver";
    private static final String RIDER_APP = "com.huaxiaozhu.rider";
    private static final String DIDIGLOBAL_KEY = "didiglobal";
    private static final String MAPROUTER_DEMO_APP = "com.didichuxing.map.maprouter.demo";
    private static final String SDU_TW_APP = "com.sdu.didi.gsui.tw";
    private static final String MAPROUTER_HK_APP = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_JP_APP = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_TW_APP = "com.didichuxing.map.maprouter.demo.tw";
    private static final String PAX_APP = "com.app99.pax";
    private static final String DRIVER_99_APP = "com.app99.driver";
    private static final String MAPROUTER_GLOBAL_APP = "com.didichuxing.map.maprouter.demo.global";
    private static final String SHARETRACK_APP = "com.didi.sharetrack";
    private static final String PROVIDER_AUTHORITY = "com.didichuxing.provider";
    private static final String SOFA_DRIVER_MAP_KEY = "sofa_driver_didi_map";
    private static final String TENCENT_KEY = "tencent";
    private static final String DIDI_KEY = "didi";

    private static final String MAP_TYPE_KEY = "map_type";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";


    public static boolean isSupported() {
        return true;
    }


    /**
     * Checks run in order and the first matching package wins. Only the rider package looks at the
     * requested vendor, and only the provider authority branch can fall through to the default.
     */
    public static MapVendor resolveVendor(MapVendor vendor, Context context) {
        String packageName = "";
        // Without a context or application context the package name stays empty, so no branch
        // matches and the requested vendor is returned unchanged.
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        // For the rider app, GOOGLE is kept, while DMAP_ONLY and every other vendor, null
        // included, become DIDI.
        if (packageName.equals(RIDER_APP)) {
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendor == MapVendor.DMAP_ONLY){
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }
        } else if (packageName.equals(DRIVER_APP)) {
            // The driver app ignores the requested vendor: TENCENT when the new map type toggle is
            // on, DIDI otherwise.
            if(ApolloSdk.getToggle(NEW_MAP_TYPE_TOGGLE).isEnabled()){
                return MapVendor.TENCENT;
            }else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_AUTHORITY.equals(packageName)) {
            // When this toggle is off there is no return here, so control skips the remaining
            // checks and reaches the final return of the requested vendor.
            if (ApolloSdk.getToggle(SOFA_DRIVER_MAP_KEY).isEnabled()) {
                return MapVendor.DIDI;
            }
        } else if (PAX_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_99_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (SDU_TW_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_APP.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (SDU_JP_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (SDU_HK_APP.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_APP.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_TW_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_JP_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_HK_APP.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GLOBAL_DRIVER_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_GLOBAL_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_APP.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_KEY) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_APP.equals(packageName)){
            return MapVendor.DIDI;
        }
        return vendor;
    }

    /**
     * The toggle is read afresh on each call.
     */
    public static boolean isMapTypeToggleOn(){
        return ApolloSdk.getToggle(MAP_TYPE_TOGGLE).isEnabled();
    }

    public static String getNaviFeature(){
        Toggle NaviFeatureToggle = ApolloSdk.getToggle(NAVI_FEATURE_TOGGLE);
        // Returns the toggle's NAVI_FEATURE parameter, with an empty string as the parameter
        // default, and an empty string when the toggle is off.
        if(NaviFeatureToggle.isEnabled()){
            return (String)NaviFeatureToggle.getParams().get(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    public static boolean isGoogleTileEnabled(Context context) {
        // A null context returns false before any toggle lookup.
        if (context == null) {
            return false;
        }

        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // 目前只支持乘客端
        if (packageName.equals(RIDER_APP)) {
            // Only the rider package reaches this toggle; every other package, and a missing
            // application context, gives false.
            return ApolloSdk.getToggle(GOOGLE_TILE_TOGGLE, true).isEnabled();
        }
        return false;
    }
}
