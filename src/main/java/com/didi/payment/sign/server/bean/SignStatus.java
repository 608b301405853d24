package com.didi.payment.sign.server.bean;

import com.google.gson.annotations.SerializedName;

/** Sign status of a bind type: 0 unsigned, 1 signed. */
public class SignStatus extends BaseResponse {
    @SerializedName("bind_type")
    public int bindType;
    @SerializedName("sign_status")
    public int signStatus;
}
