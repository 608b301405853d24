/*
 * Named numeric constants for byte sizes, millisecond durations, degree angles and plain counts.
 */
package com.didi.sdk.tools.constants;

/**
 * Basic number constants such as bytes, minutes, seconds, degrees, etc.
 * 
 */
public interface NumberConstants {
    
    int BYTES_PER_KB = 1024;
    int ONE_MEGABYTE = 1024 * BYTES_PER_KB;
    /**
     * The product is computed in int as 1024 * 1048576 = 1073741824 (2^30), which still fits, then
     * widened to long.
     */
    long ONE_GIGABYTE = 1024 * ONE_MEGABYTE;
    /**
     * ONE_GIGABYTE is already a long, so this product is computed in long and gives 2^40.
     */
    long ONE_TERABYTE =  1024 * ONE_GIGABYTE;
    
    long MILLIS_PER_SECOND = 1000;
    long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    
    int SECONDS_PER_MINUTE = 60;
    int SIXTY = 60;
    int TWENTY_FOUR = 24;
    int EIGHT = 8;
    int SIXTEEN = 16;
    
    int FULL_CIRCLE = 360;
    int HALF_CIRCLE = FULL_CIRCLE / 2;
    /**
     * 180 + 90 = 270 degrees.
     */
    int THREE_QUARTER_CIRCLE = HALF_CIRCLE + HALF_CIRCLE / 2;
    int NINETY = 90;
    
    int HOURS_PER_DAY = 24;
    
    int SMALL_BUFFER = 32;
    
    int THOUSAND = 1000;
    int ONE_THOUSAND = THOUSAND;
}
