/*
 * Mutable point record holding a location, a nearest LatLng and three int fields.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

public class RoutePoint {
    public LatLng location;
    public LatLng nearest;
    public int level;
    public int order;
    public int index;
}
