/*
 * Collects one-shot startup and map timing metrics in a process-wide singleton and reports them
 * together as one analytics event named map_element_show_time. Callers record milestones through
 * the set methods or track(key), and each key keeps only its first value until clear() runs.
 * setAnnotationUpdate calls trackMapElementShow, which fills missing timestamp keys with -1 and
 * sends the whole map. Further sends are suppressed by eventTracked until clear() resets it. Every
 * method that touches the map is synchronized, so the map is only read or written while holding
 * the singleton's lock.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PoiTimeTracker {

    /**
     * These are the keys of the shared metric map and become the event's attribute names. cold and
     * hot below are values meant for appLaunchType, not keys.
     */
    public static final String mapShowTime = "map_show_time";
    public static final String annotationUpdateTime = "annotation_update_time";

    public static final String cold = "cold";
    public static final String hot = "hot";
    public static final String appLaunchType = "app_launch_type";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String addProductidTime = "add_productid_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String productid = "productid";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String mapVendor = "map_vendor";
    public static final String mapviewAdjustCount = "mapview_adjust_count";
    public static final String mapfragmentCreateTime = "mapfragment_create_time";
    public static final String mainactivityCreateTime = "mainactivity_create_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String mainactivityOnstartTime = "mainactivity_onstart_time";
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";

    public static final String locStartTime = "loc_start_time";
    public static final String locationpoiRequestTime = "locationpoi_request_time";
    public static final String locationpoiResponseTime = "locationpoi_response_time";
    public static final String locationpoiResponseCode = "locationpoi_response_code";
    public static final String pinResponseState = "pin_response_state";

    /**
     * Coordinates of up to three pin results. Each pair is written once, gated on its latitude
     * entry.
     */
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";

    /**
     * Created lazily in getInstance, which synchronizes on the class.
     */
    private static PoiTimeTracker instance;
    /**
     * Becomes true once the event has been sent and is reset only by clear().
     */
    private boolean eventTracked = false;
    /**
     * Values are mixed: timestamps are Long milliseconds, coordinates Double, codes and vendor
     * Integer, and the launch type String. Placeholder -1 entries are Integer.
     */
    private Map<String, Object> timeMap = new HashMap<>();

    private PoiTimeTracker() {}

    public static synchronized PoiTimeTracker getInstance() {
        if (instance == null) {
            instance = new PoiTimeTracker();
        }
        return instance;
    }

    /**
     * Stores the current time for any key, but only the first call per key is kept, although every
     * call is still logged. For example, track("x") at 1000 and again at 2000 leaves x=1000.
     */
    public synchronized void track(String key) {
        long time = System.currentTimeMillis();
        PoiLog.log("Track", "%s=%s", key, time);
        if (!timeMap.containsKey(key)) {
            timeMap.put(key, time);
        }
    }

    public synchronized void checkState() {
        if (timeMap == null) {
            return;
        }
    }

    /**
     * Launch type and launch time are written together and gated on the type key. So
     * setAppLaunch(hot) after setAppLaunch(cold) changes neither value.
     */
    public synchronized void setAppLaunch(String type) {
        if (timeMap.get(appLaunchType) == null) {
            timeMap.put(appLaunchType, type);
            timeMap.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapCreate() {
        if (timeMap.get(mapCreateTime) == null) {
            timeMap.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapInitialize() {
        if (timeMap.get(mapInitializeTime) == null) {
            timeMap.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapShow() {
        if (timeMap.get(mapShowTime) == null) {
            timeMap.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void setMapVendor(int vendor) {
        if (timeMap.get(mapVendor) == null) {
            timeMap.put(mapVendor, vendor);
        }
    }

    /**
     * Gated on the longitude key, with latitude and time written only alongside it, so all three
     * entries come from the same call.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (timeMap.get(locFirstShowLng) == null) {
            timeMap.put(locFirstShowLng, lng);
            timeMap.put(locFirstShowLat, lat);
            timeMap.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Unlike most setters, the timestamp is supplied by the caller and can differ from the moment
     * of the call.
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
        if (timeMap.get(pinRequestLng) == null) {
            timeMap.put(pinRequestLng, lng);
            timeMap.put(pinRequestLat, lat);
            timeMap.put(pinRequestTime, time);
        }
    }

    /**
     * Longitude, latitude, state and time are stored as one group, taken from the first call only.
     */
    public synchronized void setPinResponse(double lng, double lat, int state, long time) {
        if (timeMap.get(pinResponseLng) == null) {
            timeMap.put(pinResponseLng, lng);
            timeMap.put(pinResponseLat, lat);
            timeMap.put(pinResponseState, state);
            timeMap.put(pinResponseTime, time);
        }
    }

    public synchronized void setPinResult1(double lng, double lat) {
        if (timeMap.get(pinResultLat1) == null) {
            timeMap.put(pinResultLat1, lat);
            timeMap.put(pinResultLng1, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (timeMap.get(pinResultLat2) == null) {
            timeMap.put(pinResultLat2, lat);
            timeMap.put(pinResultLng2, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (timeMap.get(pinResultLat3) == null) {
            timeMap.put(pinResultLat3, lat);
            timeMap.put(pinResultLng3, lng);
        }
    }




    /**
     * Records the first annotation position and time, then calls trackMapElementShow on every
     * invocation. Only the first of those calls sends, unless clear() ran in between.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (timeMap.get(annotationUpdateLng) == null) {
            timeMap.put(annotationUpdateLng, lng);
            timeMap.put(annotationUpdateLat, lat);
            timeMap.put(annotationUpdateTime, time);
        }

        trackMapElementShow();
    }

    /**
     * The product id and the time it was added are written together, from the first call only.
     */
    public synchronized void setProductid(int productId) {
        if (timeMap.get(productid) == null) {
            timeMap.put(productid, productId);
            timeMap.put(addProductidTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first location error is kept, along with the time it was reported.
     */
    public synchronized void setLocFirstErr(int locErrCode) {
        if (timeMap.get(locFirstErrCode) == null) {
            timeMap.put(locFirstErrCode, locErrCode);
            timeMap.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first location-POI response code is kept, with its arrival time.
     */
    public synchronized void setLocationpoiResponse(int code) {
        if (timeMap.get(locationpoiResponseCode) == null) {
            timeMap.put(locationpoiResponseCode, code);
            timeMap.put(locationpoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Empties all metrics and re-arms sending, so the next trackMapElementShow reports a new event
     * built from fresh values.
     */
    public synchronized void clear() {
        timeMap.clear();
        eventTracked = false;
    }

    /**
     * Fills absent timestamp keys with -1 so the event always carries them. The setters only write
     * keys whose value is null, so a milestone such as setMapCreate arriving after this fill is
     * ignored until clear().
     */
    public synchronized void trackMapElementShow() {
        if (timeMap.get(mapCreateTime) == null) {
            timeMap.put(mapCreateTime, -1);
        }
        if (timeMap.get(mapInitializeTime) == null) {
            timeMap.put(mapInitializeTime, -1);
        }
        if (timeMap.get(locFirstShowTime) == null) {
            timeMap.put(locFirstShowTime, -1);
        }
        if (timeMap.get(mapShowTime) == null) {
            timeMap.put(mapShowTime, -1);
        }
        if (timeMap.get(pinRequestTime) == null) {
            timeMap.put(pinRequestTime, -1);
        }
        if (timeMap.get(pinResponseTime) == null) {
            timeMap.put(pinResponseTime, -1);
        }
        if (timeMap.get(annotationUpdateTime) == null) {
            timeMap.put(annotationUpdateTime, -1);
        }
        if (timeMap.get(addProductidTime) == null) {
            timeMap.put(addProductidTime, -1);
        }
        if (timeMap.get(locFirstErrTime) == null) {
            timeMap.put(locFirstErrTime, -1);
        }
        if (timeMap.get(internalMapInitializedTime) == null) {
            timeMap.put(internalMapInitializedTime, -1);
        }

        // putAllAttrs receives the whole map, including coordinates, codes and any keys added
        // through track(), and putNetType adds the network type. eventTracked is set after
        // sending, so repeated calls send nothing more.
        if (!eventTracked) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timeMap);
            event.putNetType();
            Omega.trackEvent(event);
            eventTracked = true;
        }
    }



}
