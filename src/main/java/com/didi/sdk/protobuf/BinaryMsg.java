/*
 * Wire message wrapping an encoded inner message: type (tag 1) tells which message payload (tag 2)
 * holds. Readers such as AbsNormalDiPushListener parse it first, compare type with a
 * PushMessageType value, then parse payload as the matching class. equals compares both fields by
 * value, and the hash is cached after first use.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;

/** A typed binary payload: type names the Wire message that payload holds. */
public final class BinaryMsg extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Empty bytes, so Wire.get(payload, DEFAULT_PAYLOAD) never returns null; parsing empty bytes
     * gives an inner message with every field unset.
     */
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    @ProtoField(tag = 1, type = INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString payload;

    public BinaryMsg(Integer type, ByteString payload) {
        this.type = type;
        this.payload = payload;
    }

    private BinaryMsg(Builder builder) {
        this(builder.type, builder.payload);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BinaryMsg)) return false;
        BinaryMsg o = (BinaryMsg) other;
        return equals(type, o.type) && equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed, so type and payload both null hash to 0 and are
        // recomputed each call. Example: type 6 with payload null gives 6, then 6*37 = 222.
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public Integer type;
        public ByteString payload;

        public Builder() {
        }


        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
