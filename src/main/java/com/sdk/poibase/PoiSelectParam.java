/*
 * Serializable selection fields that mostly mirror AddressParam. They differ in the camel-case
 * coordinateType and requesterType and in a start point pair in place of the target address, so a
 * copy between the two must map those names. hasStartPoi is true only when the pair and its POI
 * are both set. The transient callbacks drop out on serialization, and extra must be serializable
 * to survive it.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

/**
 * POI selection parameters: the fields of {@link AddressParam} plus the start point.
 */
public class PoiSelectParam implements Serializable {
    public int city_id;
    public long departure_time;
    public String query;
    public int order_type;
    public int assist;
    public int mansearch;
    public int is_no_cache;
    public int is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinateType;
    public int requesterType;
    public RpcPoiBaseInfo currentAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public int addressType;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public int passengerType;
    public transient Object managerCallback;
    public transient Object getUserInfoCallback;
    private Object extra;

    public boolean hasStartPoi() {
        return startPoiAddressPair != null && startPoiAddressPair.rpcPoi != null;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
