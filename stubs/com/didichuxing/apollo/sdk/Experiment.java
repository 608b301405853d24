// Stand-in for the Apollo toggle SDK's experiment parameters (outside code): values of one toggle from the local settings file.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Experiment {
    private final JSONObject params;

    Experiment(JSONObject params) {
        this.params = params == null ? new JSONObject() : params;
    }

    public Object get(String key, Object defaultValue) {
        Object value = params.opt(key);
        return value == null || value == JSONObject.NULL ? defaultValue : value;
    }

    /** The value converted to the default's type; the default when absent or not convertible. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = get(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString()));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Double) {
                return (T) Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString()));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(value.toString());
            } else if (defaultValue instanceof String) {
                return (T) value.toString();
            }
            return (T) value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        Object value = get(key, null);
        try {
            return value == null ? defaultValue
                    : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
