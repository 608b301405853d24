/*
 * Inner payload types of an app push: each constant's number is what BinaryMsg.type carries, and
 * listeners compare it with getValue to pick their payload.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Payload types of a kMsgTypeAppPushMessageReq push. */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverNewOrderComingReq(1),
    kPushMessageTypeDriverOrderCancelledReq(2),
    kPushMessageTypeOspreyOrderStriveSuccReq(3),
    kPushMessageTypeOspreyOrderStriveFailReq(4),
    kPushMessageTypeOspreyOrderStrivedReq(5),
    kPushMessageTypeOrderRealtimeFeeReqV2(6);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
