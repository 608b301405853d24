package com.didi.sdk.business.api;

/**
 * Events of a record session.
 */
public interface RecordSessionEvents {

    /**
     * Listens to a record session's events.
     */
    interface Listener {
    }
}
