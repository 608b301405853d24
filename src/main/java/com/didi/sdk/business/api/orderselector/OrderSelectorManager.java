/*
 * Gives callers one process-wide entry point to the order selector. The lazily built singleton
 * looks up an OrderSelectorServiceProvider implementation through the service loader while it is
 * being constructed, and then forwards both calls to it. When no implementation is registered,
 * showing the selector does nothing and the data query returns null, so callers must handle a null
 * result.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.OrderSelectorApi;
import com.didichuxing.foundation.spi.ServiceLoader;

public final class OrderSelectorManager implements OrderSelectorServiceProvider {

    // Implementation found through the service loader; null when none is registered
    private final OrderSelectorServiceProvider delegate =
            ServiceLoader.load(OrderSelectorServiceProvider.class).get();

    private OrderSelectorManager() {
    }

    public static final OrderSelectorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final void showOrderSelector(int mode, Context context, String source, String traceId, String originId, String destId) {
        // Without a delegate the request is dropped silently and nothing is shown.
        if (null != delegate) {
            delegate.showOrderSelector(mode,  context, source, traceId, originId, destId);
        }
    }

    @Override
    public final OrderSelectorApi.SelectorInfo getOrderSelectorData() {
        return null != delegate ? delegate.getOrderSelectorData() : null;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds the instance and runs the
     * service lookup, only on the first getInstance call.
     */
    private static final class SingletonHolder {
        static final OrderSelectorManager INSTANCE = new OrderSelectorManager();
    }
}
