package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Message types of the push connection. */
public enum MsgType implements ProtoEnum {
    /** Body: a BinaryMsg whose type is a PushMessageType and whose payload is that Wire message. */
    kMsgTypeAppPushMessageReq(256),
    /** Body: JSON text of a marketing message card. */
    kMsgTypeHhMarketingMsgReq(257),
    /** Body: JSON text of a pay message card. */
    kMsgTypeHhPayMsgReq(258),
    /** Body: JSON text of a register-result message card. */
    kMsgTypeHhRegisterResultReq(259);

    /**
     * This is the message type the push connection carries. DiPushService compares it with each
     * push to choose listeners, so a value must not change.
     */
    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
