/*
 * Declares the control surface of a route overlay on a map: binding to a MapView, setting route
 * points and segments, camera and zoom control, visibility toggles, int state flags and listener
 * registration. It extends NaviComponent, so implementations are also navigation components.
 * Several operations come as overloads that add one argument at a time, and two nested callback
 * interfaces carry state changes and zoom values back to callers.
 */
package com.didi.map.route;

import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.NaviMarker;
import com.didi.map.outer.model.RouteSegment;
import com.didi.navi.outer.navigation.NavigationListener;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NavigationConfig;
import com.didi.navi.outer.navigation.RoutePlanOptions;
import com.didi.navi.outer.navigation.RouteLeg;

import java.util.List;

public interface RouteMap extends com.didi.navi.outer.NaviComponent {
    void addCallback(com.didi.navi.outer.route.RouteObserver callback);

    void addMarker(com.didi.navi.outer.navigation.NavigationMarker marker);

    void addNavListener(NavigationListener listener);

    void setNavigationConfig(NavigationConfig config);

    /**
     * Both calcDistance overloads pair a LatLng list with a RouteSegment list; the second adds an
     * int type argument.
     */
    float calcDistance(List<LatLng> paths, List<RouteSegment> style);

    float calcDistance(List<LatLng> paths, List<RouteSegment> style, int type);

    boolean isPointValid(int index);

    void clearPoints();

    void setPointsVisible(boolean visible);

    void clearRoute();

    void setRouteVisible(boolean visible);

    void setData(byte[] data);

    void setColor(int color);

    void setOffset(int x, int y);

    /**
     * Zoom is a float here, whereas RouteMapView.setZoom takes an int level.
     */
    void setZoom(float zoom);

    /**
     * Parameters run left, top, right, bottom; RouteMapView.setPadding declares top, right,
     * bottom, left, so values must be reordered when moving between the two interfaces.
     */
    void setPadding(int left, int top, int right, int bottom);

    void attach(MapView mapView);

    /**
     * setAnimated and moveTo take a MapController explicitly, while moveCamera further down takes
     * only a position and zoom.
     */
    void setAnimated(com.didi.map.outer.map.MapController map, boolean animated);

    void moveTo(com.didi.map.outer.map.MapController map, LatLng latLng, float zoom);

    void setMode(int mode);

    void setCenter(LatLng latLng);

    LatLng getCenter();

    void setCameraLocked(boolean locked);

    void setLayer(com.didi.map.outer.model.RouteLayer layer);

    void setTraffic(boolean enabled);

    boolean isCompass();

    boolean isOffRoute();

    /**
     * hasState, addState and removeState share one int state argument.
     */
    boolean hasState(int state);

    float getDistance(List<LatLng> paths);

    void destroy();

    int getRouteCount();

    void setAutoScale(boolean enabled);

    void zoomToPoints(List<LatLng> paths);

    void setLeg(RouteLeg leg);

    void setZoomEnabled(boolean enabled);

    void zoomToFit();

    void setCompass(boolean enabled);

    void setRoute(RoutePlanOptions options);

    void setStateEnabled(boolean enabled);

    boolean isAutoScale();

    void bindMapView(MapView mapView);

    boolean isOnRoute(LatLng latLng);

    void removeState(int state);

    void addState(int state);

    void setPoints(List<LatLng> paths);

    void setVisibleFor(NaviRoute state, boolean visible);

    void restore();

    void save();

    void stop();

    void setTrack(List<LatLng> track);

    void clear();

    void setVisible(boolean visible);

    void hide();

    void update();

    void moveCamera(LatLng position, float zoom);

    void show();

    void recalculate();

    /**
     * Marked deprecated here, while RouteMapView declares setDebug without the annotation.
     */
    @Deprecated
    void setDebug(boolean debug);

    void addLayer(com.didi.map.outer.model.RouteLayer layer);

    void setLengthVisible(boolean visible);

    /**
     * Returns the same NaviRoute type that StateListener receives and that setVisibleFor takes.
     */
    NaviRoute getState();

    void setStateListener(StateListener listener);

    void setStatusListener(com.didi.map.routing.listener.StatusListener listener);

    void setCallback(com.didi.navi.outer.route.RoutePlan routePlan);

    void setRouteListener(com.didi.map.routing.listener.RouteListener listener);

    void setMapListener(com.didi.map.routing.listener.MapListener listener);

    void setTouchListener(com.didi.map.routing.listener.TouchListener listener);

    void setName(String name);

    void setTitle(String title);

    void setPaused(boolean paused);

    int getStatus();

    void setTimestampEnabled(boolean enabled);

    int getPointAt(int index);

    /**
     * setRoutePoints has four overloads, each adding one argument: the RouteSegment list, then an
     * int speed, then a ZoomListener.
     */
    void setRoutePoints(List<LatLng> latLngs);

    void setRoutePoints(List<LatLng> latLngs, List<RouteSegment> segments);

    void setRoutePoints(List<LatLng> latLngs, List<RouteSegment> segments, int speed);

    void setRoutePoints(List<LatLng> latLngs, List<RouteSegment> segments, int speed, ZoomListener listener);

    /**
     * Adds a smooth flag to the one-argument setRouteVisible declared above.
     */
    void setRouteVisible(boolean visible, boolean smooth);

    void setRouteData(byte[] data);

    boolean isEmpty();

    int getSegmentLength(int index);

    long getTotalLength();

    void reload();

    String getTitle();

    void setTitleVisible(boolean visible);

    NaviMarker getLegInfo();

    boolean isMapReady();

    boolean isRouting();

    boolean isNavigating();

    boolean isShowing();

    long getElapsedTime();

    long getTimestamp();

    void resume();

    /**
     * Unlike the no-argument isOffRoute above, which returns a boolean, this overload takes a
     * boolean and returns nothing.
     */
    void isOffRoute(boolean offRoute);

    boolean isTimestampEnabled();

    /**
     * Receives a boolean changed flag with a NaviRoute and is registered through setStateListener.
     */
    interface StateListener {
        void onStateChanged(boolean changed, NaviRoute state);
    }

    /**
     * Callback passed to the four-argument setRoutePoints; receives a float zoom value.
     */
    public interface ZoomListener {
        void onZoom(float zoom);
    }
}
