/*
 * Wire message without declared fields that marks one push type. Every instance equals every
 * other, so hashCode returns the same constant 0 for all, keeping equals and hashCode consistent.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Broad-order push payload; the app reads none of its fields. */
public final class OspreyOrderStriveSuccReq extends Message {
    private static final long serialVersionUID = 0L;

    public OspreyOrderStriveSuccReq() {
    }

    private OspreyOrderStriveSuccReq(Builder builder) {
        // Hands the builder to the Wire base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OspreyOrderStriveSuccReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        public Builder() {
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
