/*
 * Supplies location data: longitude and latitude as doubles, and an address string.
 */
package com.didi.safety.god;

public interface DeviceInfoProvider {

    /**
     * 获取经度，如无请返回0
     */
    double getLongitude();

    /**
     * 获取纬度，如无请返回0
     */
    double getLatitude();

    /**
     * 获取地址，如无请返回空
     */
    String getAddress();
}
