/*
 * Combines the IM and generic order contracts and adds an enabled flag plus the order's start and
 * end points.
 */
package com.didi.sdk.business.api.orderselector.model;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface OrderSelectorService extends IMServiceProvider.IMOrder, OrderApi.Order {

    boolean isEnabled();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

}
