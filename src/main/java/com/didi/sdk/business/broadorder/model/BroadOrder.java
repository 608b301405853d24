package com.didi.sdk.business.broadorder.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A broadcast order offered to the driver.
 */
public class BroadOrder implements Serializable {
    /**
     * Gson matches JSON keys to these SerializedName values, so they must equal the server's field
     * names.
     */
    @SerializedName("oid")
    public String mOid;
    @SerializedName("push_token")
    public String mPushToken;
    /** Text played when the order is confirmed. */
    @SerializedName("confirm_play_txt")
    public String mConfirmPlayTxt;
    /** Seconds the driver has to answer. */
    @SerializedName("t_wait")
    public int mTWait;
    @SerializedName("end_off_scene")
    public int mEndOffScene;
    @SerializedName("intercept_page_info")
    public String mInterceptPageInfo;
    @SerializedName("is_from_hh_order_selector")
    public boolean isFromHhOrderSelector;
    @SerializedName("is_top_speed_order")
    public boolean isTopSpeedOrder;

    /**
     * Same value as mOid, so it is null when the JSON had no oid.
     */
    public String getOrderId() {
        return mOid;
    }
}
