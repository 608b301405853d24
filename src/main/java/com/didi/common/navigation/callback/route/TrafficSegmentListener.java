/*
 * Callback that receives a list of TrafficSegment objects in one call.
 */
package com.didi.common.navigation.callback.route;

import com.didi.common.navigation.data.TrafficSegment;

import java.util.List;

public interface TrafficSegmentListener {
    public void onTrafficSegments(List<TrafficSegment> trafficSegments);
}
