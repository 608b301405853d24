// Stand-in for the RPC framework's request interceptor (outside code): runs on each request before it is sent.
package com.didichuxing.foundation.rpc;

import java.util.Map;

public interface RpcInterceptor {
    void intercept(Map<String, String> headers);
}
