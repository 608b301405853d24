// Stand-in for the backend's geo APIs (part of the driver backend stand-in): dGeoReverse/index
// answers the city nearest to the coordinates sent, from a small table of cities.
package stub.backend;

import java.util.HashMap;
import java.util.Map;

final class LocationApis {

    /** id, name, time zone, latitude, longitude */
    private static final Object[][] CITIES = {
            {"1", "Beijing", "Asia/Shanghai", 39.9042, 116.4074},
            {"4", "Shanghai", "Asia/Shanghai", 31.2304, 121.4737},
            {"5", "Guangzhou", "Asia/Shanghai", 23.1291, 113.2644},
            {"6", "Shenzhen", "Asia/Shanghai", 22.5431, 114.0579},
            {"17", "Chengdu", "Asia/Shanghai", 30.5728, 104.0668},
    };
    /** Farther than this (in degrees) from every city in the table: no city. */
    private static final double MAX_DISTANCE = 1.0;

    static void register(BackendStub s) {
        s.register("dGeoReverse/index", (params, server) -> geoReverse(params));
    }

    private static Map<String, Object> geoReverse(Map<String, String> params) {
        Map<String, Object> answer = new HashMap<>();
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(params.get("lat"));
            lng = Double.parseDouble(params.get("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            answer.put("errno", 1001);
            answer.put("errmsg", "lat and lng are required");
            return answer;
        }
        Object[] nearest = null;
        double best = MAX_DISTANCE;
        for (Object[] city : CITIES) {
            double d = Math.hypot(lat - (double) city[3], lng - (double) city[4]);
            if (d <= best) {
                best = d;
                nearest = city;
            }
        }
        if (nearest == null) {
            answer.put("errno", 1002);
            answer.put("errmsg", "no city at these coordinates");
            return answer;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("city_id", nearest[0]);
        data.put("city_name", nearest[1]);
        data.put("city_zone", nearest[2]);
        answer.put("errno", 0);
        answer.put("data", data);
        return answer;
    }
}
