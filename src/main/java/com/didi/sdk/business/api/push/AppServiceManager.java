/*
 * Offers one process-wide facade over the push connection. A lazily built singleton looks up a
 * PushServiceProvider through the service loader during construction and forwards every lifecycle,
 * login, listener, messaging and foreground call to it. When no implementation is registered, void
 * calls are no-ops, boolean queries report false, and value-returning calls return null.
 * Registration goes straight to the delegate, and this class keeps no listener list of its own, so
 * nothing is queued for a delegate that is absent.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class AppServiceManager implements PushServiceProvider {

    // Implementation found through the service loader; null when none is registered
    private final PushServiceProvider delegate =
            ServiceLoader.load(PushServiceProvider.class).get();

    /**
     * Private, so the holder's instance is the only one and the service lookup runs once.
     */
    private AppServiceManager() {
    }

    public static final AppServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public final void init(Context context) {
        if (null != delegate) {
            delegate.init(context);
        }
    }

    @Override
    public final void start() {
        if (null != delegate) {
            delegate.start();
        }
    }

    @Override
    public final void stop() {
        if (null != delegate) {
            delegate.stop();
        }
    }

    @Override
    public final void setLoggedIn(boolean login) {
        if (null != delegate) {
            delegate.setLoggedIn(login);
        }
    }

    @Override
    public final void connect() {
        if (null != delegate) {
            delegate.connect();
        }
    }

    @Override
    public final boolean isConnected() {
        // Short-circuits to false without a delegate, so callers cannot tell an absent push module
        // from a disconnected one.
        return null != delegate && delegate.isConnected();
    }

    @Override
    public final void disconnect() {
        if (null != delegate) {
            delegate.disconnect();
        }
    }

    @Override
    public final void setBindSsoid(boolean bindSsoid) {
        if (null != delegate) {
            delegate.setBindSsoid(bindSsoid);
        }
    }

    @Override
    public final void reconnect() {
        if (null != delegate) {
            delegate.reconnect();
        }
    }

    @Override
    public final boolean isStarted() {
        // Reports false when no delegate exists, the same as a stopped service.
        return null != delegate && delegate.isStarted();
    }

    @Override
    public final void onLogin() {
        if (null != delegate) {
            delegate.onLogin();
        }
    }

    @Override
    public final void onLogout() {
        if (null != delegate) {
            delegate.onLogout();
        }
    }

    @Override
    public final void release() {
        if (null != delegate) {
            delegate.release();
        }
    }

    @Override
    public final void registerDPushListener(DPushListener listener) {
        if (null != delegate) {
            delegate.registerDPushListener(listener);
        }
    }

    @Override
    public final void unregisterDPushListener(DPushListener listener) {
        if (null != delegate) {
            delegate.unregisterDPushListener(listener);
        }
    }

    @Override
    public final void registerPushListener(PushListener listener) {
        if (null != delegate) {
            delegate.registerPushListener(listener);
        }
    }

    @Override
    public final void unregisterPushListener(PushListener listener) {
        if (null != delegate) {
            delegate.unregisterPushListener(listener);
        }
    }

    @Override
    public final void registerPushCallback(PushCallback<?> callback) {
        if (null != delegate) {
            delegate.registerPushCallback(callback);
        }
    }

    @Override
    public final void unregisterPushCallback(PushCallback<?> callback) {
        if (null != delegate) {
            delegate.unregisterPushCallback(callback);
        }
    }

    @Override
    public final void registerTPushListener(TPushListener callback) {
        if (null != delegate) {
            delegate.registerTPushListener(callback);
        }
    }

    @Override
    public final void unregisterTPushListener(TPushListener callback) {
        if (null != delegate) {
            delegate.unregisterTPushListener(callback);
        }
    }

    @Override
    public final void registerPushStateListener(PushStateListener listener) {
        if (null != delegate) {
            delegate.registerPushStateListener(listener);
        }
    }

    @Override
    public final void unregisterPushStateListener(PushStateListener listener) {
        if (null != delegate) {
            delegate.unregisterPushStateListener(listener);
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (null != delegate) {
            delegate.registerReceiver(receiver);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (null != delegate) {
            delegate.unregisterReceiver(receiver);
        }
    }

    @Override
    public final BigInteger sendMessage(MsgType response, Message serverResponse) {
        return null != delegate ? delegate.sendMessage(response, serverResponse) : null;
    }

    @Override
    public final BigInteger sendMessage(int cmd, Message request) {
        return null != delegate ? delegate.sendMessage(cmd, request) : null;
    }

    @Override
    public final BigInteger sendMessage(int cmd, BinaryMsg binaryMsg) {
        return null != delegate ? delegate.sendMessage(cmd, binaryMsg) : null;
    }

    @Override
    public final BigInteger sendMessage(int cmd, byte[] requestBytes) {
        // The array reference is handed over as is; this method neither copies nor checks it.
        return null != delegate ? delegate.sendMessage(cmd, requestBytes) : null;
    }

    @Override
    public final void onForeground() {
        if (null != delegate) {
            delegate.onForeground();
        }
    }

    @Override
    public final void onBackground() {
        if (null != delegate) {
            delegate.onBackground();
        }
    }

    @Override
    public final boolean isForeground() {
        // False without a delegate, so code gated on this treats the app as backgrounded.
        return null != delegate && delegate.isForeground();
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (null != delegate) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public final void setTravelId(String travelId) {
        if (null != delegate) {
            delegate.setTravelId(travelId);
        }
    }

    @Override
    public final String getProductInfo(Context context, String productId) {
        // Null without a delegate, so callers need a null check before using the string.
        return null != delegate ? delegate.getProductInfo(context, productId) : null;
    }

    /**
     * Same holder idiom: the instance and its service lookup are created on the first getInstance
     * call.
     */
    private static final class SingletonHolder {
        static final AppServiceManager INSTANCE = new AppServiceManager();
    }
}
