package com.didi.sdk.foundation.location.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of dGeoReverse/index: the city at the coordinates sent.
 */
public class NGeoReverseResponse extends BaseNetResponse {

    /**
     * Null when the answer has no data object; Gson leaves absent fields null.
     */
    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("city_name")
        public String cityName;
        /** The city's time zone id, e.g. Asia/Shanghai. */
        @SerializedName("city_zone")
        public String cityZone;
    }
}
