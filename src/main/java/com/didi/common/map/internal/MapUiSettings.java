/*
 * Controls on-map UI widgets: compass, zoom controls, my-location button, scale, logo, watermark,
 * indoor switch, floor control and tilt gestures. Enabled and visible are set by separate methods,
 * so a control can be enabled yet hidden. Only the compass, zoom controls and my-location button
 * have getters to read settings back.
 */
package com.didi.common.map.internal;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapUiSettings {

    /**
     * Visibility and enablement of the compass are independent; isCompassVisible and
     * isCompassEnabled read them back separately.
     */
    public void setCompassVisible(boolean bVisible) throws MapNotExistApiException;

    public void setCompassEnabled(boolean bEnabled) throws MapNotExistApiException;

    /**
     * Position is given as an int gravity value, as for the logo below.
     */
    public void setCompassPosition(int gravity) throws MapNotExistApiException;

    public void setCompassOffset(int offsetX, int offsetY) throws MapNotExistApiException;

    public void setZoomControlsEnabled(boolean bEnabled) throws MapNotExistApiException;

    public void setZoomControlsVisible(boolean bVisible) throws MapNotExistApiException;

    /**
     * Declares no MapNotExistApiException, unlike the other zoom control setters, and takes
     * RelativeLayout parameters for placement.
     */
    public void setZoomControlsLayout(RelativeLayout.LayoutParams params);

    public void setMyLocationButtonEnabled(boolean bEnabled) throws MapNotExistApiException;

    public void setMyLocationButtonVisible(boolean bVisible) throws MapNotExistApiException;

    public void setScaleVisible(boolean visible) throws MapNotExistApiException;

    /**
     * Also declares no MapNotExistApiException; position is a plain int.
     */
    public void setScaleControlPosition(int position);

    public void setLogoVisible(boolean bVisible) throws MapNotExistApiException;

    public void setLogoPosition(int gravity) throws MapNotExistApiException;

    /**
     * The first int, inDip, comes before the four edge values left, top, right and bottom.
     */
    public void setLogoPadding(int inDip, int left, int top, int right, int bottom) throws MapNotExistApiException;

    public void setIndoorSwitchVisible(boolean visible) throws MapNotExistApiException;

    public void setFloorControlVisible(boolean visible) throws MapNotExistApiException;

    public void setWatermarkVisible(boolean visible) throws MapNotExistApiException;

    /**
     * Same argument order as setLogoPadding: the inDip int first, then the four edges.
     */
    public void setWatermarkPadding(int inDip, int left, int top, int right, int bottom) throws MapNotExistApiException;

    /**
     * The only gesture setter here; rotate, scroll and zoom gestures are set through MapApi.
     */
    public void setTiltGesturesEnabled(boolean enable) throws MapNotExistApiException;

    /**
     * The getters below cover only the compass, zoom controls and my-location button, all throwing
     * MapNotExistApiException.
     */
    boolean isZoomControlsEnabled() throws MapNotExistApiException;

    boolean isMyLocationButtonEnabled() throws MapNotExistApiException;

    boolean isCompassEnabled() throws MapNotExistApiException;

    boolean isZoomControlsVisible() throws MapNotExistApiException;

    boolean isCompassVisible() throws MapNotExistApiException;
}
