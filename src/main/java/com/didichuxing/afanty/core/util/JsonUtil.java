/*
 * Converts between Java maps and lists and org.json objects and arrays, recursing through nested
 * maps and lists. toJsonString is the public entry point: it turns a Map into JSON text through
 * toJsonObject and toJsonArray, which call each other for nested values. toMap and toList do the
 * reverse walk. In every direction only strings, Integer, Long, Float, Double and nested
 * containers are copied; any other value, such as a Boolean or null, is quietly left out.
 */
package com.didichuxing.afanty.core.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Null input gives "" and an empty map gives "{}". Any Throwable thrown during conversion is
     * swallowed and also gives "", so callers cannot tell a failure apart from null input.
     */
    public static String toJsonString(Map<String, Object> map) {
        if (map == null) {
            return "";
        }

        if (map.size() == 0) {
            return "{}";
        }

        try {
            JSONObject jsonObject = toJsonObject(map);
            return jsonObject.toString();
        } catch (Throwable ex) {

        }

        return "";
    }

    private static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject json = new JSONObject();

        // The cast of each key to String happens in the loop header, outside the per-key try. A
        // non-String key therefore aborts the whole conversion and is caught in toJsonString.
        for (String key : map.keySet()) {
            // Errors for a single key, including one thrown while converting a nested container,
            // drop only that key; the rest of the object is still filled in.
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    json.put(key, value);
                } else if (value instanceof Integer) {
                    json.put(key, value);
                } else if (value instanceof Long) {
                    json.put(key, value);
                } else if (value instanceof Float) {
                    json.put(key, value);
                } else if (value instanceof Double) {
                    json.put(key, value);
                } else if (value instanceof Map) {
                    // Unchecked cast: nested maps are assumed to have String keys.
                    Map<String, Object> mapValue = (Map<String, Object>) value;
                    JSONObject jsonValue = toJsonObject(mapValue);
                    json.put(key, jsonValue);
                } else if (value instanceof List) {
                    List<Object> listValue = (List<Object>) value;
                    JSONArray jsonValue = toJsonArray(listValue);
                    json.put(key, jsonValue);
                }
            } catch (Exception ex) {

            }
        }

        return json;
    }

    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray json = new JSONArray();

        // Unlike toJsonObject there is no per-element try, so an exception here reaches the
        // caller. From a nested call, that drops the whole enclosing key.
        for (Object value : list) {
            if (value instanceof String) {
                json.put(value);
            } else if (value instanceof Integer) {
                json.put(value);
            } else if (value instanceof Long) {
                json.put(value);
            } else if (value instanceof Float) {
                json.put(value);
            } else if (value instanceof Double) {
                json.put(value);
            } else if (value instanceof Map) {
                Map<String, Object> mapValue = (Map<String, Object>) value;
                JSONObject jsonValue = toJsonObject(mapValue);
                json.put(jsonValue);
            } else if (value instanceof List) {
                List<Object> listValue = (List<Object>) value;
                JSONArray jsonValue = toJsonArray(listValue);
                json.put(jsonValue);
            }
        }

        return json;
    }

    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();

        // JSONObject.NULL and Boolean values match none of the branches, so those keys do not
        // appear in the result map.
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                Object value = json.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    JSONObject jsonValue = (JSONObject) value;
                    Map<String, Object> mapValue = toMap(jsonValue);
                    map.put(key, mapValue);
                } else if (value instanceof JSONArray) {
                    JSONArray jsonValue = (JSONArray) value;
                    List<Object> listValue = toList(jsonValue);
                    map.put(key, listValue);
                }

            } catch (Exception ex) {
                // do nothing
            }
        }

        return map;
    }

    private static List<Object> toList(JSONArray json) {
        // Elements keep their array order. Values that match no branch are skipped rather than
        // stored as null, so later indices shift down.
        List<Object> list = new LinkedList<Object>();

        int len = json.length();
        for (int i = 0; i < len; i++) {
            try {
                Object value = json.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    JSONObject jsonValue = (JSONObject) value;
                    Map<String, Object> mapValue = toMap(jsonValue);
                    list.add(mapValue);
                } else if (value instanceof JSONArray) {
                    JSONArray jsonValue = (JSONArray) value;
                    List<Object> listValue = toList(jsonValue);
                    list.add(listValue);
                }
            } catch (Exception ex) {

            }
        }

        return list;
    }

}
