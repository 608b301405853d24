// Stand-in for the Omega analytics SDK's event record (outside code): a name with its attributes.
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String name;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        attrs.putAll(values);
    }

    /** Records the network type; there is no radio here, so it is always "none". */
    public void putNetType() {
        attrs.put("net_type", "none");
    }
}
