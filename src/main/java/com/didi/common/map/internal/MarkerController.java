/*
 * Manages markers already on the map: remove, check, update, enable and query visibility. Most
 * operations come in two overloads, one taking a Marker and one taking its String id. getMarkerIds
 * lists the ids that the String overloads accept.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MarkerController extends MapComponent {

    public void removeMarker(com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    public void removeMarker(String id) throws MapNotExistApiException;

    /**
     * Removes a batch in one call instead of calling removeMarker once per marker.
     */
    public void removeMarkers(List<com.didi.common.map.model.Marker> markers) throws MapNotExistApiException;

    public boolean containsMarker(com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    public boolean containsMarker(String id) throws MapNotExistApiException;

    /**
     * Returns a boolean instead of void, so callers can check the outcome of applying the new
     * options.
     */
    public boolean updateMarker(com.didi.common.map.model.Marker marker, MarkerOptions options) throws MapNotExistApiException;

    public boolean updateMarker(String id, MarkerOptions options) throws MapNotExistApiException;

    /**
     * Enablement and visibility are separate: this sets enablement, while isMarkerVisible reads
     * visibility.
     */
    public boolean setMarkerEnabled(com.didi.common.map.model.Marker marker, boolean bEnable) throws MapNotExistApiException;

    public boolean setMarkerEnabled(String id, boolean bEnable) throws MapNotExistApiException;

    public boolean isMarkerVisible(com.didi.common.map.model.Marker marker) throws MapNotExistApiException;

    public boolean isMarkerVisible(String id) throws MapNotExistApiException;

    /**
     * Takes no marker or id, so it is not scoped to a single marker.
     */
    public void setClickable(boolean b) throws MapNotExistApiException;

    /**
     * Applies one visibility value without naming any marker, unlike the per-marker methods above.
     */
    public void setMarkersVisible(boolean visible) throws MapNotExistApiException;
    
    /**
     * Ids returned here can be passed to removeMarker, containsMarker, updateMarker,
     * setMarkerEnabled and isMarkerVisible.
     */
    public List<String> getMarkerIds() throws MapNotExistApiException;
}
