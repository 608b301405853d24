package com.didi.common.navigation.callback.route;

/**
 * Callback that reports a single result as a code and a message.
 */
public interface ResultListener {
    /**
     * @param code 返回码
     * @param msg  返回描述
     */
    public void onResult(int code, String msg);
}
