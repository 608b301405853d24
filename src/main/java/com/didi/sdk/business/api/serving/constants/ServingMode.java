/*
 * Defines three serving mode ints whose values match ServingStatus's.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingMode {
    int MODE_INACTIVE = 0;
    int MODE_ACTIVE = 1;
    int MODE_PENDING = 2;
}
