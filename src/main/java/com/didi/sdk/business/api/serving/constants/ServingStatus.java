/*
 * Defines three status ints with the same values, 0 to 2, as ServingMode.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingStatus {
    int STATUS_INACTIVE = 0;
    int STATUS_ACTIVE = 1;
    int STATUS_PENDING = 2;
}
