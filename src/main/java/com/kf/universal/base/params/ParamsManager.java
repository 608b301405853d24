/*
 * Registers the parameter and header providers into their static holders. The manager is a
 * singleton built and cached by InstanceCache.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.holder.CommonParamsHolder;
import com.kf.universal.base.holder.HeaderParamsHolder;
import com.kf.universal.base.params.provider.HeaderProvider;
import com.kf.universal.base.params.provider.ParamProvider;
import com.kf.universal.base.cache.InstanceCache;

import java.util.HashMap;

public class ParamsManager {
    private ParamsManager() {}

    /**
     * InstanceCache reaches the private constructor through setAccessible, so every call returns
     * the same object.
     */
    public static ParamsManager getInstance() {
        return InstanceCache.getInstance(ParamsManager.class);
    }

    /**
     * Wraps the provider so that the params always contain its token under "token".
     */
    public void registerParams(final ParamProvider provider) {
        CommonParamsHolder.setParamProvider(new ParamProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> realParams = new HashMap<>();
                // The token goes in first, so a "token" key in the provider's own params
                // overwrites it: a token of "a" with params {token: "b"} yields "b".
                realParams.put("token", getToken(context));

                // A null provider or null params still yields a map holding just the token.
                HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
                if (params != null) {
                    realParams.putAll(params);
                }
                return realParams;
            }

            @Override
            public String getToken(Context context) {
                // With no provider the token is the empty string, not null.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void registerHeaders(HeaderProvider provider) {
        HeaderParamsHolder.setHeaderProvider(provider);
    }
}
