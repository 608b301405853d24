/*
 * Holds only string constants, with no logic or state: three toggle names, plus the config keys
 * that sit under two of them, grouped by shared name prefix.
 */
package com.didi.sdk.foundation.net.apollo

class NetApolloToggles {
    companion object{
        /**
         * Constant names start with KFDRIVER but each value starts with hhdriver, and lookups only
         * ever see the value.
         */
        const val KFDRIVER_IDC_DEGRADE = "hhdriver_idc_degrade"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER = "hhdriver_json_exception_adapter"
        const val KFDRIVER_REQUEST_PARAMS_CONTROL = "hhdriver_request_params_control"

        /**
         * Type-name keys for the JSON exception adapter toggle; JsonArray and JSONArray, like
         * JsonObject and JSONObject, stay distinct keys since string equality is case-sensitive.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LIST = "list"

        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAP = "map"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SET = "set"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonArray = "JsonArray"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONArray = "JSONArray"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JSONObject = "JSONObject"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_BOOLEAN = "boolean"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_SHORT = "short"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_INT = "int"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_LONG = "long"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_FLOAT = "float"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_DOUBLE = "double"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_STRING = "string"
        /**
         * Shares the adapter prefix but names no type, unlike the keys above.
         */
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_MAX_AGE = "cache_max_age"
        /**
         * Request params control keys: config holds the black config and white_list_config the
         * white one.
         */
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_BLACK_CONFIG = "config"
        const val KFDRIVER_REQUEST_PARAMS_CONTROL_KEY_WHITE_CONFIG = "white_list_config"
        const val KFDRIVER_JSON_EXCEPTION_ADAPTER_KEY_JsonObject = "JsonObject"
    }
}
