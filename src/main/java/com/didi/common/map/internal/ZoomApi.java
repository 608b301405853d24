/*
 * Exposes only setZoom(float), which MapApi also declares with this signature.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface ZoomApi extends MapComponent {

    public void setZoom(float zoom) throws MapNotExistApiException;
}
