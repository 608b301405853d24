package com.didi.sdk.foundation.net.biz;

/**
 * Rules for removing request params; only its types are used.
 */
public class RequestParamsController {

    public static class Config {

        /**
         * Declares no members; it only names a type.
         */
        public interface RemoveParamOpI {
        }
    }
}
