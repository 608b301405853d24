// Stand-in for the outside map/navigation SDK (a renderer, not rebuilt here): type only.
package com.didi.common.map;

public class Map {
    public interface InfoWindowAdapter {}
    public interface OnInfoWindowClickListener {}
    public interface OnMarkerClickListener {}
    public interface OnMarkerDragListener {}
    public interface OnOverlayClickListener {}
}
