// Stand-in for the third-party (vendor) push SDK's listener type (outside code).
package com.didi.sdk.tpush;

public interface TPushListener {

    void onMessage(String message);
}
