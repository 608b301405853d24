/*
 * Each call may throw the checked MapNotExistApiException.
 */
package com.didi.common.map.internal;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * Converts between map coordinates and screen points.
 */
public interface Projection extends MapComponent {

    /**
     * Inverse of fromScreenLocation: one maps LatLng to a screen PointF, the other maps a PointF
     * back to LatLng.
     */
    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    LatLng fromScreenLocation(PointF point) throws MapNotExistApiException;

    /**
     * Returns the visible area as a VisibleRegion model object.
     */
    VisibleRegion getVisibleRegion() throws MapNotExistApiException;

    /**
     * Converts a distance to a pixel count as a double.
     */
    double scaleToPixels(double distance) throws MapNotExistApiException;
}
