package com.didi.common.navigation.internal;

/**
 * Notified whenever the map scale changes, with the current ratio.
 */
public interface ScaleListener {

    /**
     * 缩放通知
     *
     * @param scale 目前的缩放比例
     */
    void onScale(float scale);
}
