// Stand-in for the Omega analytics SDK (outside code): logs each event with its attributes.
package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

public class Omega {

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(Event event) {
        Log.i("Omega", event.getName() + " " + event.getAttrs());
    }
}
