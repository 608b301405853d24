package com.didi.sdk.business.api;

import com.didi.sdk.business.carstatus.CarStateManager;

/**
 * The driver's online state as the app last learned it.
 */
public final class OnlineStateService {
    private static final OnlineStateService INSTANCE = new OnlineStateService();

    /**
     * Volatile so a status written on one thread is seen by reads on any other; it is 0 until
     * first set.
     */
    private volatile int status;

    private OnlineStateService() {
    }

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    /** Records the latest status code, e.g. 9999 while a start-off runs, 10000 otherwise. */
    public void updateStatus(int status) {
        this.status = status;
    }

    /** Leaves online: the car state becomes the given one, with no start-off, and is reported. */
    public void setOnlineState(int state) {
        CarStateManager.getInstance().changeState(false, state, 0, false, false, true);
    }

    public int getStatus() {
        return status;
    }

    /** Starts going online (start-off): the state shows a start-off in progress. */
    public void openOnlineState() {
        // Differs from setOnlineState only in the state and the fifth argument.
        CarStateManager.getInstance().changeState(false, CarStateManager.STATE_START_OFF, 0, false, true, true);
    }
}
