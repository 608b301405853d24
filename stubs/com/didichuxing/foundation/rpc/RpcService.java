// Stand-in for the RPC framework's service marker (outside code); interfaces extending it are served by RpcServiceFactory.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
