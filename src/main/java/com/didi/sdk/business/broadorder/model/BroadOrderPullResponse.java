/*
 * Gson model of the broadcast order pull answer: the base response fields plus the end-off scene,
 * intercept page info and pulled BroadOrder.
 */
package com.didi.sdk.business.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to pulling a broadcast order.
 */
public class BroadOrderPullResponse extends BaseNetResponse {
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public String mInterceptPageInfo;
    @SerializedName("order")
    public BroadOrder mBroadOrder;
}
