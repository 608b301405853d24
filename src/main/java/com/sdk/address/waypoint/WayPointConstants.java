/*
 * Holds shared waypoint constants: a start key, a feature flag set to false, a default count of
 * four, a marker tag and three state codes.
 */
package com.sdk.address.waypoint;

public class WayPointConstants {
    public static final String START = "start";

    public static final boolean ENABLE_FLAG = false;

    public static final int DEFAULT_COUNT = 4;

    // marker的tag标记
    public static final String MARKERS_TAG = "waypoint_markers_tag";


    /**
     * These state codes are not final, so any code can reassign them; by value the order runs
     * idle, active, done.
     */
    public static int stateIdle = 1;
    public static int stateDone = 3;
    public static int stateActive = 2;
}
