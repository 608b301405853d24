package com.didi.sdk.foundation.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request for NetClient: a full URL, or a path under the driver API base, and its params.
 */
public final class NetParams {

    final String url;
    final Map<String, Object> params;

    private NetParams(Builder builder) {
        url = builder.url;
        // The map is shared with the builder, not copied, so later put calls on that builder
        // change this request.
        params = builder.params;
    }

    public static final class Builder {
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public NetParams build() {
            return new NetParams(this);
        }
    }
}
