/*
 * Declares a second route overlay interface that also extends NaviComponent and repeats many
 * RouteMap operations with identical signatures. It adds findState, recenter, lockCamera, zoomOut,
 * setNaviListener and getMarker, and differs from RouteMap in a few argument orders and types.
 */
package com.didi.map.route;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.NaviMarker;
import com.didi.map.outer.model.RouteSegment;
import com.didi.navi.outer.navigation.NaviRoute;

import java.util.List;

public interface RouteMapView extends com.didi.navi.outer.NaviComponent {
    void addCallback(com.didi.navi.outer.route.RouteObserver callback);

    void addLayer(com.didi.map.outer.model.RouteLayer layer);

    void addMarker(com.didi.navi.outer.navigation.NavigationMarker marker);

    float calcDistance(List<LatLng> latLngs, List<RouteSegment> segments);

    void clearPoints();

    void clearRoute();

    void destroy();

    void reset();

    void attach(MapView mapView);

    void bindMapView(MapView mapView);

    float getDistance(List<LatLng> latLngs);

    int getRouteCount();

    LatLng getCenter();

    boolean isAutoScale();

    /**
     * Looks up the NaviRoute for a RoutePath; the result is the type that setVisibleFor accepts.
     */
    NaviRoute findState(RoutePath path);

    void setLayer(com.didi.map.outer.model.RouteLayer layer);

    boolean isShowing();

    void setDebug(boolean debug);

    boolean isOnRoute(LatLng latLng);

    void setPoints(List<LatLng> points);

    void setVisible(boolean visible);

    /**
     * Here isOffRoute takes nothing and returns nothing, unlike the boolean-returning form in
     * RouteMap.
     */
    void isOffRoute();

    void setRoutePoints(List<LatLng> points);

    /**
     * Adds the RouteSegment list; this interface has no speed or ZoomListener overload.
     */
    void setRoutePoints(List<LatLng> points, List<RouteSegment> dataList);

    void setRouteVisible(boolean visible);

    void setTitle(String title);

    void show();

    void update();

    void recenter();

    void lockCamera();

    void setLengthVisible(boolean visible);

    void moveTo(com.didi.map.outer.map.MapController map, LatLng latLng, float zoom);

    void setAnimated(com.didi.map.outer.map.MapController map, boolean animated);

    void setMode(int mode);

    void moveCamera(LatLng latLng, float zoom);

    void setOffset(int x, int y);

    /**
     * Order is top, right, bottom, left, unlike RouteMap.setPadding, which starts with left.
     */
    void setPadding(int top, int right, int bottom, int left);

    void resume();

    void setVisibleFor(NaviRoute state, boolean visible);

    void zoomToFit();

    void setTraffic(boolean enabled);

    /**
     * Takes an int level, whereas RouteMap.setZoom takes a float.
     */
    void setZoom(int level);

    void setZoomEnabled(boolean enabled);

    long getTotalLength();

    void setNaviListener(com.didi.navi.outer.navigation.NaviEventListener listener);

    void zoomOut();

    boolean isEmpty();

    void reload();

    boolean isNavigating();

    boolean isTimestampEnabled();

    NaviMarker getMarker();

    void setPointsVisible(boolean visible);
}
