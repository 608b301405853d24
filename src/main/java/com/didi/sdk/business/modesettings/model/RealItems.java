/*
 * Gson model of a destination nested as items, real_dest, dest_set_box_data, addr_info, then
 * value; Gson leaves a missing level null, so each step needs a null check.
 */
package com.didi.sdk.business.modesettings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RealItems implements Serializable {
    @SerializedName("real_dest")
    public RealDest realDest;

    public static class RealDest implements Serializable {
        @SerializedName("dest_set_box_data")
        public DestSetBoxData destSetBoxData;
    }

    public static class DestSetBoxData implements Serializable {
        @SerializedName("addr_info")
        public AddrInfo addrInfo;
    }

    public static class AddrInfo implements Serializable {
        @SerializedName("value")
        public Address value;
    }

    /**
     * Latitude and longitude are kept as strings, so a reader needing a number must parse them.
     */
    public static class Address implements Serializable {
        @SerializedName("dest_name")
        public String destName;
        @SerializedName("dest_address")
        public String destAddress;
        @SerializedName("dest_lat")
        public String destLat;
        @SerializedName("dest_lng")
        public String destLng;
    }
}
