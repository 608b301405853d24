/*
 * Declares the camera, style, layer, gesture, location and marker-listener operations of a map
 * backend as one MapComponent. Listener getters and setters take a Marker, so each listener is
 * tied to one marker rather than to the whole map. State such as camera position, screen center,
 * screen bounds and visible bounds is read back through getters. Every method except setTileIcon
 * throws the checked MapNotExistApiException, so most calls sit inside a try block or a throwing
 * method.
 */
package com.didi.common.map.internal;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/**
 * Map operations behind MapComponent. Nearly every method declares MapNotExistApiException, so
 * callers must handle it or declare it.
 */
public interface MapApi extends MapComponent {

    /**
     * Looks up the click listener bound to the given marker, paired with setOnMarkerClickListener
     * below.
     */
    Map.OnMarkerClickListener getClickListener(com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    void setZoomLevel(float zoomLevel) throws MapNotExistApiException;

    /**
     * Offsets are floats given separately for x and y, not as a PointF like setScreenCenter.
     */
    void setCenterOffset(float offsetX, float offsetY) throws MapNotExistApiException;

    void setMapType(int mapType) throws MapNotExistApiException;

    /**
     * Returns the screen center as a PointF, the same type setScreenCenter accepts, so a value
     * read here can be passed back unchanged.
     */
    PointF getScreenCenter() throws MapNotExistApiException;

    void setScreenCenter(PointF screenCenter) throws MapNotExistApiException;

    /**
     * Style is passed as a String here, while setMapStyle takes an int and setCustomStyleId takes
     * a String id.
     */
    void setCustomStyle(String style) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isIndoorEnabled() throws MapNotExistApiException;

    void setIndoorEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Returns the drag listener bound to this marker, the counterpart of setOnMarkerDragListener.
     */
    Map.OnMarkerDragListener getDragListener(com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    /**
     * Declared alongside setZoomLevel with the same float parameter; ZoomApi declares this same
     * signature, so one implementation serves both interfaces.
     */
    void setZoom(float zoom) throws MapNotExistApiException;

    void setScaleRatio(float scaleX, float scaleY) throws MapNotExistApiException;

    void setMapStyle(int style) throws MapNotExistApiException;

    /**
     * Takes a single x and a single y padding value rather than four edges.
     */
    void setPadding(int paddingX, int paddingY) throws MapNotExistApiException;

    /**
     * Needs a Context along with the icon descriptor.
     */
    void setLocationIcon(Context context, BitmapDescriptor icon) throws MapNotExistApiException;

    void setAnchor(PointF anchor) throws MapNotExistApiException;

    /**
     * This group of setters binds a listener or adapter to one marker passed as the second
     * argument.
     */
    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter, com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    void setOnInfoWindowClickListener(Map.OnInfoWindowClickListener listener, com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    void setOnMarkerClickListener(Map.OnMarkerClickListener listener, com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    void setOnMarkerDragListener(Map.OnMarkerDragListener listener, com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    void setOnOverlayClickListener(Map.OnOverlayClickListener listener, com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    void setCenter(LatLng center) throws MapNotExistApiException;

    /**
     * Starts an Animation object, while animateCamera only takes a listener to be notified.
     */
    void startAnimation(Animation animation) throws MapNotExistApiException;

    void animateCamera(com.didi.common.map.model.animation.AnimationListener listener) throws MapNotExistApiException;

    /**
     * Unlike every other method here, declares no MapNotExistApiException, so callers need no
     * handler for it.
     */
    void setTileIcon(com.didi.common.map.model.TileOptions tileLayer, BitmapDescriptor icon);

    void addOverlay(MarkerOptions options) throws MapNotExistApiException;

    void setMapId(String mapId) throws MapNotExistApiException;

    /**
     * Reports screen bounds as an android Rect, whereas getVisibleBounds reports map coordinates.
     */
    Rect getScreenBounds() throws MapNotExistApiException;

    void setCustomStyleId(String styleId) throws MapNotExistApiException;

    /**
     * Turns custom styling on or off separately from choosing a style with setCustomStyle or
     * setCustomStyleId.
     */
    void setCustomStyleEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Returns the visible area as a list of LatLng points instead of a single bounds object.
     */
    List<LatLng> getVisibleBounds() throws MapNotExistApiException;

    /**
     * Same signature as Clearable.clear, so an implementer of both needs only one method.
     */
    void clear() throws MapNotExistApiException;

    void setMyLocationEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isMyLocationEnabled() throws MapNotExistApiException;

    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Reads back the current camera as a CameraPosition model object.
     */
    com.didi.common.map.model.CameraPosition getCameraPosition() throws MapNotExistApiException;

    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;


    boolean isScaleControlsEnabled() throws MapNotExistApiException;

    /**
     * Separate from isMyLocationEnabled; both are queried independently.
     */
    boolean isLocationEnabled() throws MapNotExistApiException;

    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;
}
