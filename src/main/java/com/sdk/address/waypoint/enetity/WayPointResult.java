/*
 * A serializable holder for waypoint data pairs, with the key it uses as an extra.
 */
package com.sdk.address.waypoint.enetity;

import com.sdk.poibase.WayPointDataPair;

import java.io.Serializable;
import java.util.ArrayList;

public class WayPointResult implements Serializable {
    public static final String EXTRA_WAY_POINT_RESULT = "ExtraWayPointResult";
    /**
     * Stays null until some code assigns a list.
     */
    public ArrayList<WayPointDataPair> results;
}
