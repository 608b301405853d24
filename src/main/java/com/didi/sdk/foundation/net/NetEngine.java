/*
 * Forwards a NetRequest's API name, params and callback thread unchanged to the shared NetClient,
 * which resolves the name against the driver API base.
 */
package com.didi.sdk.foundation.net;

/**
 * Sends API requests to the driver backend.
 */
public final class NetEngine {

    private static final NetEngine INSTANCE = new NetEngine();

    private NetEngine() {
    }

    public static NetEngine getInstance() {
        return INSTANCE;
    }

    public <T> void request(NetRequest request, NetRequestCallback<T> callback) {
        NetClient.getInstance().call(request.apiName, request.params, request.threadType, callback);
    }
}
