/*
 * Copies the headers of the provider that HeaderParamsHolder holds into each outgoing RPC
 * request's header map.
 */
package com.didi.payment.base.interceptor;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.kf.universal.base.holder.HeaderParamsHolder;
import com.kf.universal.base.params.provider.HeaderProvider;

import java.util.Map;

/** Adds the headers registered through ParamsManager.registerHeaders to each request. */
public class HeaderInterceptor implements RpcInterceptor {
    @Override
    public void intercept(Map<String, String> headers) {
        HeaderProvider provider = HeaderParamsHolder.getHeaderProvider();
        // Without a provider or its headers the map stays unchanged; putAll overwrites any key
        // already present.
        if (provider != null && provider.getHeaders() != null) {
            headers.putAll(provider.getHeaders());
        }
    }
}
