/*
 * Gson model of the home menu response: its data carries the driver's registration info and the
 * page header, both nullable, which HomePageInfo keeps as driverInfo and headerInfo.
 */
package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

class NIndexMenuResponse : HomeResponse<NIndexMenuResponse.Data>() {

    class Data {
        @SerializedName("driver_info")
        var driverInfo: DriverInfo? = null

        /**
         * Parsed straight into HomePageInfo's own header type, so the value can be placed there as
         * it is.
         */
        @SerializedName("header_info")
        var headerInfo: HomePageInfo.HeaderInfo? = null

        class DriverInfo {
            @SerializedName("title_img_url")
            var titleImgUrl: String? = null

            /** 0: registration not finished, the home page shows the registration page at regUrl. */
            @SerializedName("reg_status")
            var regStatus: Int = 0

            @SerializedName("reg_url")
            var regUrl: String? = null
        }
    }
}
