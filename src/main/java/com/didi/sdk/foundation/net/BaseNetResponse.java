package com.didi.sdk.foundation.net;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the backend's JSON answers: errno 0 means success.
 */
public class BaseNetResponse {

    /**
     * An answer without errno decodes to 0, that is success.
     */
    @SerializedName("errno")
    public int errno;
}
