package com.didi.sdk.business.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the order card request: the order to show on the card.
 */
public class NOrderCardResponse extends BaseNetResponse {
    /**
     * Null when the answer carries no data object.
     */
    @SerializedName("data")
    public BroadOrder data;
}
