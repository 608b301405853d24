package com.didi.sdk.foundation.net;

/**
 * A callback that ignores what it does not override.
 */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {

    /**
     * Subclass with a concrete T so NetClient can find the type it decodes into.
     */
    @Override
    public void onReceiveResponse(String requestId, T response) {
    }

    @Override
    public void onReceiveError(String requestId, BaseNetResponse error) {
    }
}
