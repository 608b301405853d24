package com.didi.common.navigation.callback.route;

import com.didi.common.map.model.LatLng;

/**
 * Receives each position update with its bearing and whether it passed the line.
 */
public interface LocationListener {
    /**
     * @param bearing    当前方向角 0~360 北为0 东为90 南为180 西为270
     * @param location   当前位置
     * @param isOverline 当前位置是否向前越线
     */
    void onLocation(float bearing, LatLng location, boolean isOverline);
}
