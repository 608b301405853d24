package com.didi.common.map.internal;

/**
 * Common base type for map components.
 */
public interface MapComponent {

}
