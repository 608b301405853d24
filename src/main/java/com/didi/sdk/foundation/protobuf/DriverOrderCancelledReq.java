/*
 * Wire protobuf message without fields: instances come from the public constructor or from
 * Builder.build through setBuilder. Having nothing to compare, equals holds for any two instances
 * of this type and hashCode returns 0 for each, which keeps hashing consistent with equality.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Broad-order push payload; the app reads none of its fields. */
public final class DriverOrderCancelledReq extends Message {
    private static final long serialVersionUID = 0L;

    public DriverOrderCancelledReq() {
    }

    private DriverOrderCancelledReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriverOrderCancelledReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public Builder() {
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
