// Stand-in for the outside map/navigation SDK (a renderer, not rebuilt here): type only.
package com.didi.map.outer.model;

public class LatLng {}
