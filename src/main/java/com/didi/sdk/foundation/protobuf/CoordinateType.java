/*
 * Coordinate systems as a Wire protobuf enum; getValue returns the wire number, 1 for WGS_84 and 2
 * for GCJ_02.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Coordinate systems of a location. */
public enum CoordinateType implements ProtoEnum {
    WGS_84(1),
    GCJ_02(2);

    private final int value;

    CoordinateType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
