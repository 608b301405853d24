/*
 * Wire message without declared fields that marks one push type. All instances are equal to one
 * another, so hashCode returns one constant, 0, keeping equals and hashCode consistent.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Broad-order push payload; the app reads none of its fields. */
public final class OspreyOrderStrivedReq extends Message {
    private static final long serialVersionUID = 0L;

    public OspreyOrderStrivedReq() {
    }

    private OspreyOrderStrivedReq(Builder builder) {
        // Hands the builder to the Wire base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OspreyOrderStrivedReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        public Builder() {
        }

        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
