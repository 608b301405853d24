package com.didi.sdk.business.api;

/**
 * Types of the location service.
 */
public interface LocationServiceProvider {

    /** Result of a city id update. */
    interface GetCityIdCallback {
        /**
         * onFail carries no reason; onSuccess gets the city id as a string.
         */
        void onFail();

        void onSuccess(String cityId);
    }
}
