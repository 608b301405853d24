/*
 * Mutable request holder in which origin is a GeoPoint while destination and waypoints are LatLng,
 * plus numeric tuning fields and options.
 */
package com.didi.map.route;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

import java.util.List;

public class RouteRequest {
    public GeoPoint origin;
    public LatLng destination;
    public List<LatLng> waypoints;

    public int priority;
    public String tag;
    public float distance;

    public float weight;
    public int type;
    public com.didi.navi.outer.navigation.RouteOptions options;
    /**
     * Starts as null explicitly; the numeric fields left unset start at zero.
     */
    public byte[] payload = null;
}
