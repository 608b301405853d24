/*
 * Collects integer level constants named after their values, plus one version constant.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingLevels {

    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_4 = 4;
    int LEVEL_5 = 5;
    int LEVEL_7 = 7;
    int LEVEL_8 = 8;
    int LEVEL_11 = 11;
    int LEVEL_12 = 12;
    int VERSION_2011 = 2011;
}
