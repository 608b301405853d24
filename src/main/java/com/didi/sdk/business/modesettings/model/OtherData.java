/*
 * Gson model of extra mode settings data: the auto-grab flag and receive level type.
 */
package com.didi.sdk.business.modesettings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherData implements Serializable {
    @SerializedName("auto_grab_flag")
    public int autoGrabFlag;
    @SerializedName("receive_level_type")
    public int receiveLevelType;
}
