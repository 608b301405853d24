/*
 * Configures a tile layer: the provider that supplies tiles, minimum and maximum levels, and
 * z-index. Each setter may throw MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.TileProvider;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface TileController extends MapComponent {

    public void setTileProvider(TileProvider provider) throws MapNotExistApiException;
    
    /**
     * Maximum and minimum levels are set by separate calls; the interface does not check their
     * order.
     */
    public void setMaxLevel(int maxLevel) throws MapNotExistApiException;
    
    public void setMinLevel(int minLevel) throws MapNotExistApiException;

    void setZIndex(int zIndex) throws MapNotExistApiException;
}
