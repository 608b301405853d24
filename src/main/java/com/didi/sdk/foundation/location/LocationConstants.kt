/*
 * Holds the constants the location code shares: the toggle names and parameter key that
 * LocationFlavor reads, the default interval for refreshing the city id, and the coordinate system
 * type.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.foundation.protobuf.CoordinateType

class LocationConstants {

    companion object {
        const val APP_ID = "gs"
        const val KEY_DRIVER_LOCATE_MODULE = "driver_key"

        /**
         * 启动fd定位
         */

        const val FLP_ENABLE = true

        /**
         * @desc 标志位：位置缓存开关
         */
        const val DRIVER_BIZ_CACHE_LOCATION_ENABLE_BY_LOCATION_ABILITY: String =
                "hh_driver_biz_cache_location_enable_by_location_ability"

        /**
         * @desc 标志位：更新标签的开关和配置
         */
        const val DRIVER_UPDATE_CITY_ID_CONFIG: String =
                "hh_driver_update_city_id_config"
        /**
         * Counted in minutes. getUpdateCityInterval falls back to this value when its toggle is
         * off or time_interval is missing or not positive, which gives 20 * 60 * 1000 = 1,200,000
         * ms.
         */
        const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20L // 20min
        /**
         * 更新标签的时间间隔
         */
        const val PARAM_TIME_INTERVAL = "time_interval"

        /**
         * @desc 坐标系类型
         */
        @JvmField
        val COORDINATE_TYPE: CoordinateType = CoordinateType.GCJ_02
    }
}
