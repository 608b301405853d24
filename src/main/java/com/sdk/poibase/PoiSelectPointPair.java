/*
 * Serializable holder of the one POI that hasStartPoi checks.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable {
    public RpcPoi rpcPoi;
}
