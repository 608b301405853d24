// Stand-in for the push connection SDK (outside code: the long connection to the push server). It
// holds the connection state and hands each message given to push() to the registered listeners, so
// a run or a test can push one; send() numbers each outgoing message and sends nothing anywhere.
package com.didi.sdk.dpush;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DPushClient {

    private static final DPushClient INSTANCE = new DPushClient();

    private final List<DPushListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private BigInteger seq = BigInteger.ZERO;

    public static DPushClient getInstance() {
        return INSTANCE;
    }

    public void addListener(DPushListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DPushListener listener) {
        listeners.remove(listener);
    }

    public void connect(String host, int port) {
        setConnected(true);
    }

    public void disconnect() {
        setConnected(false);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Sequence id of the sent message, or null when not connected. */
    public synchronized BigInteger send(int msgType, byte[] body) {
        if (!connected) {
            return null;
        }
        seq = seq.add(BigInteger.ONE);
        return seq;
    }

    /** A message from the server: handed to the listeners while connected; false when dropped. */
    public boolean push(int msgType, byte[] body) {
        if (!connected) {
            return false;
        }
        for (DPushListener listener : listeners) {
            listener.onPush(msgType, body);
        }
        return true;
    }

    private void setConnected(boolean value) {
        if (connected == value) {
            return;
        }
        connected = value;
        for (DPushListener listener : listeners) {
            listener.onConnectionChanged(value);
        }
    }
}
