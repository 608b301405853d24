package com.didi.payment.sign.server.bean;

import com.google.gson.annotations.SerializedName;

/** Sign info of a pay channel: 0 unsigned, 1 signed. */
public class SignInfo extends BaseResponse {
    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("sign_status")
    public int signStatus;
}
