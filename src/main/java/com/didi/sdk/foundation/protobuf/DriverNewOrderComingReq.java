/*
 * Wire protobuf message with no fields: the public constructor makes an empty instance, and
 * Builder.build makes one through setBuilder. With no fields to compare, equals treats every
 * instance of this type as equal and hashCode is always 0, which keeps the two consistent.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Broad-order push payload; the app reads none of its fields. */
public final class DriverNewOrderComingReq extends Message {
    private static final long serialVersionUID = 0L;

    public DriverNewOrderComingReq() {
    }

    private DriverNewOrderComingReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriverNewOrderComingReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public Builder() {
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
