/*
 * A serializable set of public search fields plus one private extra. The two callbacks are
 * transient, so they are left out when the object is serialized and come back null on the other
 * side. extra is an Object serialized with the rest, so any value set there must itself be
 * serializable or serializing fails.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

/**
 * Address search parameters handed to the address page.
 */
public class AddressParam implements Serializable {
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
    public String coordinate_type;
    public int requester_type;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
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

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
