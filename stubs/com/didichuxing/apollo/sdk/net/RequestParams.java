// Stand-in for the Apollo toggle SDK's request parameters (outside code).
package com.didichuxing.apollo.sdk.net;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, Object> commonParams = new HashMap<>();

    public Map<String, Object> commonParams() {
        return commonParams;
    }
}
