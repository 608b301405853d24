/*
 * Carries a top-speed order's id, push token and scene through a Parcel; the fields are final and
 * set once, either by the public constructor or when read back from a Parcel.
 */
package com.didi.sdk.business.broadorder.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A top-speed order handed to the serving order start: its id, push token and scene.
 */
public class TopSpeedInfo implements Parcelable {
    public final String oid;
    public final String pushToken;
    public final int scene;

    public TopSpeedInfo(String oid, String pushToken, int scene) {
        this.oid = oid;
        this.pushToken = pushToken;
        this.scene = scene;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: two strings, then the int; changing
     * one side without the other mixes up the values.
     */
    protected TopSpeedInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oid);
        dest.writeString(pushToken);
        dest.writeInt(scene);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopSpeedInfo> CREATOR = new Creator<TopSpeedInfo>() {
        @Override
        public TopSpeedInfo createFromParcel(Parcel in) {
            return new TopSpeedInfo(in);
        }

        @Override
        public TopSpeedInfo[] newArray(int size) {
            return new TopSpeedInfo[size];
        }
    };
}
