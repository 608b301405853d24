// Stand-in for the push connection SDK's listener type (outside code): told of each pushed message and of connection changes.
package com.didi.sdk.dpush;

public interface DPushListener {

    void onPush(int msgType, byte[] body);

    void onConnectionChanged(boolean connected);
}
