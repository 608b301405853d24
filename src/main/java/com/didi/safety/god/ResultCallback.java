/*
 * Receives a result through two onResult overloads, one taking JSONObject, one String.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface ResultCallback {

    /**
     * 返回JSONObject类型结果
     */
    void onResult(JSONObject data);

    /**
     * 返回String类型结果
     */
    void onResult(String response);

}
