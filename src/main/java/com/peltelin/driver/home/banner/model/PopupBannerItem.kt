package com.peltelin.driver.home.banner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data is Serializable so it can travel in fragment arguments under PopupWebViewFragment.KEY_DATA.
 */
class PopupBannerItem {

    /** A popup banner: a web page at [url], [ratio] high for each unit of width. */
    class Data(
        @SerializedName("id") val id: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("ratio") val ratio: Float = 0f
    ) : Serializable
}
