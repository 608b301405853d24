/*
 * Configures a timer component with a long interval and a TimerCallback.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.TimerCallback;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface TimerController extends MapComponent {

    /**
     * Interval is a long, and its unit is not stated here.
     */
    public void setInterval(long time) throws MapNotExistApiException;

    void setCallback(TimerCallback callback) throws MapNotExistApiException;
}
