/*
 * Gson model wrapping the items that hold the destination.
 */
package com.didi.sdk.business.modesettings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RealOrder implements Serializable {
    @SerializedName("items")
    public RealItems items;
}
