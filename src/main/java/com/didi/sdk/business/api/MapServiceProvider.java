package com.didi.sdk.business.api;

/**
 * Map service types.
 */
public interface MapServiceProvider {

    /**
     * A point of interest on the map.
     */
    interface Poi {
    }
}
