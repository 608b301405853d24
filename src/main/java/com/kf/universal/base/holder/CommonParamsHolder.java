/*
 * Keeps one process-wide ParamProvider in a static field; ParamsManager.registerParams sets it,
 * and the getter returns null until then.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.provider.ParamProvider;

public class CommonParamsHolder {
    private static ParamProvider paramProvider;

    public static ParamProvider getParamProvider() {
        return paramProvider;
    }

    public static void setParamProvider(ParamProvider paramProvider) {
        CommonParamsHolder.paramProvider = paramProvider;
    }
}
