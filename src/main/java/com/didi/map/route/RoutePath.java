/*
 * Mutable route holder: a LatLng path, an int count, a name and a list of RoutePoint entries.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RoutePath {
    public ArrayList<LatLng> path;
    public int count;
    public String name;
    public ArrayList<RoutePoint> points;
}
