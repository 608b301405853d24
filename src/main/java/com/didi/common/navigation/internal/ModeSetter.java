package com.didi.common.navigation.internal;

/**
 * 地图模式，用于指定某地图模式
 */
public interface ModeSetter {
    /** 关闭*/
    int MODE_OFF = 0;
    /**
     * Alias: the default mode is off, so both names share the value 0.
     */
    int MODE_DEFAULT = MODE_OFF;
    /** 车头朝上*/
    int MODE_TRACK = 1;
    /**
     * Alias: follow mode is the same as track mode, value 1.
     */
    int MODE_FOLLOW = MODE_TRACK;
    /** 指北朝上*/
    int MODE_NORTH_UP = 2;
    /** 全览*/
    int MODE_OVERVIEW = 3;
    /** 巡航*/
    int MODE_CRUISE = 4;
    /** 模式最大值*/
    int MODE_MAX = 5;

    /**
     * 设置地图模式
     *
     * @param mode 地图模式
     *
     */
    void setMode(int mode);

    /**
     * 设置地图模式
     *
     * @param mode   地图模式
     * @param params mode 相关参数
     */
    void setMode(final int mode, int params);

    /**
     * @param mode   地图模式
     * @param delayInMillis 延迟切换的偏移ms
     */
    void setModeAt(long delayInMillis, int mode);
}
