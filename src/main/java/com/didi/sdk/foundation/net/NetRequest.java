package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request for NetEngine: an API name under the driver API base, its params and the thread the
 * callback runs on (main by default).
 */
public final class NetRequest {

    final String apiName;
    final Map<String, Object> params;
    final ThreadType threadType;

    private NetRequest(Builder builder) {
        apiName = builder.apiName;
        // Shares the builder's map rather than copying it.
        params = builder.params;
        threadType = builder.threadType;
    }

    public static final class Builder {
        private String apiName;
        /**
         * Insertion order is the order the form params are sent in.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * MAIN by default; null also ends on the main thread, since only WORKER runs on the
         * network thread.
         */
        private ThreadType threadType = ThreadType.MAIN;

        public Builder apiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
