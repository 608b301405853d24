/*
 * Declares a route calculator: calculate builds a RoutePlan from options, a LatLng point, a LatLng
 * list and RouteData, while getRoute, release and reset are separate calls alongside it.
 */
package com.didi.map.route;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.RouteResult;
import com.didi.navi.outer.navigation.RoutePlanOptions;

import java.util.List;

public interface RouteCalculator {
	com.didi.navi.outer.route.RoutePlan calculate(RoutePlanOptions param, LatLng point, List<LatLng> latLngs, RouteData routeData);

    RouteResult getRoute();

    void release();

    void reset();
}
