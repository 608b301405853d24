package com.didi.sdk.business.api.serving;

import android.os.Bundle;

import com.didi.sdk.business.api.serving.model.ServingOrder;
import com.didi.sdk.business.api.serving.constants.ServingConstants;
import com.didi.sdk.foundation.tools.BroadcastsKt;

import kotlin.Unit;

/**
 * Serves orders: keeps the order being served, starts and restores it, and tells the app's screens
 * with the order status broadcast.
 */
public final class OrderServingService {

    /** Gets the order whose service was started. */
    public interface StartCallback {
        void onStarted(ServingOrder order);
    }

    /**
     * There is one cache, action and controller per process, reached through getInstance().
     */
    private final OrderCache orderCache = new OrderCache();
    private final OrderAction orderAction = new OrderAction();
    private final OrderController orderController = new OrderController();
    /**
     * Volatile, so a flag set on one thread is seen by readers on other threads.
     */
    private volatile boolean orderLocked;

    private OrderServingService() {
    }

    public static OrderServingService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OrderCache getOrderCache() {
        return orderCache;
    }

    public OrderAction getOrderAction() {
        return orderAction;
    }

    public OrderController getOrderController() {
        return orderController;
    }

    /** A locked order is not restored on the app's return. */
    public boolean isOrderLocked() {
        return orderLocked;
    }

    public void setOrderLocked(boolean locked) {
        orderLocked = locked;
    }

    public final class OrderAction {
        /**
         * Starts serving the order: it becomes the current order (kept as it is when restoring the
         * current order) and the status broadcast carries its id, state and the extras.
         */
        public void startOrder(String oid, boolean restore, Bundle extras, StartCallback callback) {
            ServingOrder current = orderCache.getCurrentOrder();
            // The cached order object is kept only when restoring and its id equals oid. Every
            // other call, including one with a null oid, makes a new order in STATE_SERVING.
            ServingOrder order = restore && current != null && oid != null && oid.equals(current.getOrderId())
                    ? current : new ServingOrder(oid, ServingOrder.STATE_SERVING);
            // The cache is updated before the broadcast and the callback, so both find this order
            // as the current one.
            orderCache.setCurrentOrder(order);
            BroadcastsKt.sendBroadcast(ServingConstants.Order.Action.ACTION_ORDER_STATUS_CHANGED, intent -> {
                intent.putExtra(ServingConstants.Order.Extra.EXTRA_ORDER_ID, order.getOrderId());
                intent.putExtra(ServingConstants.Order.Extra.EXTRA_ORDER_STATE, order.getOrderState());
                // Extras are added only when given; restoreOrder passes none.
                if (extras != null) intent.putExtra(ServingConstants.Order.Extra.EXTRA_DATA, extras);
                return Unit.INSTANCE;
            });
            // Runs after the broadcast has been sent. A null callback is allowed.
            if (callback != null) callback.onStarted(order);
        }
    }

    public final class OrderController {
        /** Shows the order's service again. */
        public void restoreOrder(String orderId) {
            // Restoring keeps the cached order when its id matches, and sends no extras and no
            // callback.
            orderAction.startOrder(orderId, true, null, null);
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance() call, and class
     * initialization makes that thread-safe.
     */
    private static final class SingletonHolder {
        static final OrderServingService INSTANCE = new OrderServingService();
    }
}
