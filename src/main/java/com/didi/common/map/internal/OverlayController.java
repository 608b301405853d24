/*
 * Updates the style and points of an overlay: z-index, width, alpha and color, or a whole
 * OverlayOptions update. Points are added one LatLng at a time.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface OverlayController extends MapComponent {

	public void setZIndex(int zIndex) throws MapNotExistApiException;

	/**
	 * Width is a double here while alpha is a float and color an int.
	 */
	public void setWidth(double width) throws MapNotExistApiException;

	public void setAlpha(float alpha) throws MapNotExistApiException;

	public void setColor(int color) throws MapNotExistApiException;

	public void addPoint(LatLng point) throws MapNotExistApiException;

	public void updateOverlay(com.didi.common.map.model.OverlayOptions options) throws MapNotExistApiException;
}
