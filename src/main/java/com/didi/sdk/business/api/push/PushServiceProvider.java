package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * The push service: the connection that receives the server's pushes and hands them to the
 * registered listeners. Its implementation is looked up at runtime (see AppServiceManager).
 */
@ServiceInterface
public interface PushServiceProvider {

    void init(Context context);

    void start();

    void stop();

    void setLoggedIn(boolean login);

    void connect();

    boolean isConnected();

    void disconnect();

    void setBindSsoid(boolean bindSsoid);

    void reconnect();

    boolean isStarted();

    void onLogin();

    void onLogout();

    void release();

    void registerDPushListener(DPushListener listener);

    void unregisterDPushListener(DPushListener listener);

    /**
     * PushListener gets raw bytes keyed by an int type; PushCallback, below, gets the bytes parsed
     * into its Wire class.
     */
    void registerPushListener(PushListener listener);

    void unregisterPushListener(PushListener listener);

    /**
     * The wildcard type lets one method take callbacks of any message class.
     */
    void registerPushCallback(PushCallback<?> callback);

    void unregisterPushCallback(PushCallback<?> callback);

    void registerTPushListener(TPushListener callback);

    void unregisterTPushListener(TPushListener callback);

    void registerPushStateListener(PushStateListener listener);

    void unregisterPushStateListener(PushStateListener listener);

    /** The receiver gets PushConstants.ACTION_PUSH_CONNECTED and ACTION_LINK_STATE_OFFLINE. */
    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    /** Each send returns the message's sequence id, or null when it was not sent. */
    BigInteger sendMessage(MsgType response, Message serverResponse);

    /**
     * Four ways to send: by MsgType, or by an int command with a Wire message, a BinaryMsg or raw
     * bytes.
     */
    BigInteger sendMessage(int cmd, Message request);

    BigInteger sendMessage(int cmd, BinaryMsg binaryMsg);

    BigInteger sendMessage(int cmd, byte[] requestBytes);

    void onForeground();

    void onBackground();

    boolean isForeground();

    void handleIntent(Intent intent);

    void setTravelId(String travelId);

    String getProductInfo(Context context, String productId);
}
