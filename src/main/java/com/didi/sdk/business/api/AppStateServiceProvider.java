package com.didi.sdk.business.api;

/**
 * App state types.
 */
public interface AppStateServiceProvider {

    int STATE_BACKGROUND = 0;
    int STATE_FOREGROUND = 1;

    /**
     * Called once per change with one of the two constants above.
     */
    interface ForegroundStateChangeListener {
        /**
         * @param state {@link #STATE_FOREGROUND} when the app came to the foreground, else {@link #STATE_BACKGROUND}
         */
        void onForegroundStateChanged(int state);
    }
}
