/*
 * Gson model of the reward part of a home response; its optional head gives the title, jump text
 * and jump URL that HomePageInfo keeps as rewardHead.
 */
package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

class HomeRewardInfo : HomeResponse<HomeRewardInfo.Data>() {

    class Data {
        @SerializedName("head")
        var head: Head? = null

        data class Head(
            @SerializedName("title") val title: String? = null,
            @SerializedName("jump_text") val jumpText: String? = null,
            @SerializedName("jump_url") val jumpUrl: String? = null
        )
    }
}
