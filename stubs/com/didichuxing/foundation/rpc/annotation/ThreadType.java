// Stand-in for the RPC framework's ThreadType (outside code): the thread a callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
