package com.didi.sdk.foundation.net;

/**
 * Gets a request's answer decoded into T, or the error: a nonzero errno or a failed call.
 */
public interface NetRequestCallback<T> {

    /**
     * requestId is the resolved request URL.
     */
    void onReceiveResponse(String requestId, T response);

    /**
     * errno is -1 for a failed call, or the HTTP status when the body gave none.
     */
    void onReceiveError(String requestId, BaseNetResponse error);
}
