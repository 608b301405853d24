// Stand-in for the third-party (vendor) push SDK (outside code): a vendor push arrives as an Intent
// carrying the message text under EXTRA_MESSAGE; handleIntent hands that text to the listeners.
package com.didi.sdk.tpush;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TPushClient {

    public static final String EXTRA_MESSAGE = "tpush_message";

    private static final TPushClient INSTANCE = new TPushClient();

    private final List<TPushListener> listeners = new CopyOnWriteArrayList<>();

    public static TPushClient getInstance() {
        return INSTANCE;
    }

    public void addListener(TPushListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TPushListener listener) {
        listeners.remove(listener);
    }

    public void handleIntent(Intent intent) {
        String message = intent == null ? null : intent.getStringExtra(EXTRA_MESSAGE);
        if (message == null) {
            return;
        }
        for (TPushListener listener : listeners) {
            listener.onMessage(message);
        }
    }
}
