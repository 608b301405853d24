/*
 * Supplies location-report settings, mostly read from feature toggles through ToggleService, plus
 * the business type from AppInfoService. Each getter queries its toggle on every call, so results
 * follow the current toggle state and nothing is cached. The toggled getters fall back to a fixed
 * value, or plain false, when a toggle is off or lacks a parameter. Apollo holds the toggle and
 * parameter keys those getters use.
 */
package com.didi.business.location_report

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ToggleService

class LocationReportFlavor {

    companion object {
        const val ACTION_UPLOAD_COLLECT_INFO = "HH_ACTION_UPLOAD_COLLECT_INFO"
        const val ACTION_UPLOAD_BASIC_COLLECT_INFO = "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO"

        @JvmStatic
        fun getBizType(): Int? {
            val appInfoService = AppInfoService.getInstance()
            return appInfoService.bizType
        }

        @JvmStatic
        fun isCollectStatusFilterEnable(): Boolean {
            return ToggleService.getInstance().getToggle(Apollo.HHDRIVER_COLLECT_FILTER_SWITCH).allow()
        }

        @JvmStatic
        fun getStateExt():Int = 0

        /**
         * 获得每次上报点数
         */
        @JvmStatic
        fun getPointCountForEachUpload(): Int {
            // If the toggle is off, or its experiment or the upload_max parameter is absent, the
            // chain yields null and 500 is returned; getParam's own default is also 500, so both
            // paths give 500.
            val uploadMax = ToggleService.getInstance()
                .getToggle(Apollo.DRIVER_UPLOAD_LOCATION_MAX_NUMBER)
                ?.takeIf { it.allow() }
                ?.experiment
                ?.getParam(Apollo.DRIVER_UPLOAD_LOCATION_MAX_NUMBER_PARAMS_MAX, 500)

            //default 500
            return uploadMax ?: 500
        }

        /**
         * 获取定多少秒的定位数据
         */
        @JvmStatic
        fun getMaxLocAgeInSeconds(): Int {
            // Int.MAX_VALUE is returned both when the toggle is disallowed and when loc_age_v2 is
            // missing from the experiment.
            return ToggleService.getInstance()
                .getToggle(Apollo.HHDRIVER_LOCATION_REPORT_VALIDATE)
                .takeIf { it.allow() }
                ?.experiment
                ?.getParam("loc_age_v2", Int.MAX_VALUE)
                ?: Int.MAX_VALUE
        }

        @JvmStatic
        fun getCarLevel() = 0

        @JvmStatic
        fun shouldAppendPhoneInBillInfo(): Boolean {
            return ToggleService.getInstance()
                .getToggle(Apollo.HHDRIVER_LOCATION_REPORTER_BILLING_NO_PHONE)
                .allow()
        }
    }

    /**
     * Key names for the toggles read above; the two internal constants are visible only within
     * this module.
     */
    class Apollo {
        companion object {
            const val HHDRIVER_COLLECT_FILTER_SWITCH = "hhdriver_collect_filter_switch"
            internal const val DRIVER_UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number"
            internal const val DRIVER_UPLOAD_LOCATION_MAX_NUMBER_PARAMS_MAX = "upload_max"
            const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"
            const val HHDRIVER_LOCATION_REPORTER_BILLING_NO_PHONE = "hhdriver_location_reporter_billing_no_phone"
        }
    }

}
