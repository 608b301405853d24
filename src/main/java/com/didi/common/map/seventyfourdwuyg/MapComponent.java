package com.didi.common.map.seventyfourdwuyg;

/**
 * Common base type for map components.
 */
public interface MapComponent {

}
