package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

/** What one home request loaded; a part that failed to load stays null. */
class HomePageInfo(
    val driverInfo: NIndexMenuResponse.Data.DriverInfo?,
    val headerInfo: HeaderInfo?,
    val rewardHead: HomeRewardInfo.Data.Head?
) {
    /**
     * A data class, so headers with the same title and subtitle compare equal.
     */
    data class HeaderInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null
    )
}
