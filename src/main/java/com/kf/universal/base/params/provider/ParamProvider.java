/*
 * Supplies a token and a request parameter map, both computed from an Android Context.
 */
package com.kf.universal.base.params.provider;

import android.content.Context;

import java.util.HashMap;

public interface ParamProvider {
    String getToken(Context context);

    HashMap<String, Object> getParams(Context context);
}
