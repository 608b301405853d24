/*
 * Callback for waypoint changes, with or without the new Waypoint passed.
 */
package com.didi.common.navigation.internal;

import com.didi.common.navigation.data.Waypoint;

public interface WaypointCallback {

    void onWaypointChanged(Waypoint waypoint);
    void onWaypointChanged();
}
