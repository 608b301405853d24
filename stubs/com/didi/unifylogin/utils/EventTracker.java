// Stand-in for the login SDK's event tracking (outside code): logs the event name.
package com.didi.unifylogin.utils;

import android.util.Log;

public final class EventTracker {

    private final String event;

    public EventTracker(String event) {
        this.event = event;
    }

    public void send() {
        Log.i("EventTracker", event);
    }
}
