/*
 * Describes a serving order through read-only queries: identity and state, flags for what the
 * order allows or is doing, its start and destination points, and a timing view. It builds on the
 * IM and generic order contracts and restates their product and business id getters.
 */
package com.didi.sdk.business.api.serving.constants;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface ServingOrderInfo extends IMServiceProvider.IMOrder, OrderApi.Order {

    int ORDER_KIND_NONE = 0;
    int ORDER_KIND_STANDARD = 1;
    int ORDER_KIND_PRESET = 1;

    String getOrderId();

    int getOrderState();

    int getOrderType();

    boolean isEffective();

    boolean isRouteChanged();

    boolean isPoolOrder();

    boolean isPriceConfirmed();

    boolean isWaitingForPayment();

    boolean isShareEnabled();

    boolean isMultiStop();

    boolean isCancelable();

    boolean isReassignable();

    boolean isOrderReady();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getDestPoi();

    boolean isDriverArrived();

    boolean isDiversionActive();

    boolean isOverdue();

    boolean isUrgent();

    @Override
    int getProductId();

    @Override
    int getBusinessId();

    boolean isOnTrip();

    /**
     * Exposes a duration in milliseconds and whether that timing is currently running.
     */
    interface Timing {
        long getDurationMillis();

        boolean isActive();
    }

    Timing getTiming();

    boolean isCallingDriver();

    boolean isRefundPending();
}
