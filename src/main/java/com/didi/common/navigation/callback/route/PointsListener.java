package com.didi.common.navigation.callback.route;

import com.didi.common.map.model.LatLng;

/**
 * Receives the last passed point, the projected point and the current point together.
 */
public interface PointsListener {

    /**
     * @param prevPint 最后越过的点
     * @param currPoint 当前点
     */
    void onPoints(LatLng prevPint, LatLng projectPoint,  LatLng currPoint);
}
