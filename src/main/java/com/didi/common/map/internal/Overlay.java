/*
 * Describes a drawn overlay by id, tag, z-index, visibility, removed state and its LatLng points.
 * Options are read and replaced as DisplayOptions.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.LatLng;

import java.util.List;

public interface Overlay {
    public void setZIndex(int zIndex);

    public int getZIndex();

    public boolean isVisible();

    public boolean isRemoved();

    public Object getTag();

    public void setVisible(boolean visible);

    public String getId();

    public List<LatLng> getPoints();

    /**
     * Returns the DisplayOptions base type, so callers needing subclass fields must cast.
     */
    public DisplayOptions getOptions();

    public void setOptions(DisplayOptions option);

}
