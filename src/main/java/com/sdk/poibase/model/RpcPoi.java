/*
 * Serializable POI holding its base info, a country id and code.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
}
