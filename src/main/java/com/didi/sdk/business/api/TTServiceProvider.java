package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types of the speech (TTS audio) service.
 */
public interface TTServiceProvider {

    /**
     * A higher number plays first, because the queue compares these values directly.
     */
    int PRIORITY_LOW = 0;
    int PRIORITY_NORMAL = 1;
    int PRIORITY_HIGH = 2;

    /** A task of higher priority plays before queued tasks of lower priority. */
    @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    interface Listener {
        void onPlayStart(int taskId);

        /** completed is false when the task failed or was cancelled. */
        void onPlayEnd(int taskId, boolean completed);
    }
}
