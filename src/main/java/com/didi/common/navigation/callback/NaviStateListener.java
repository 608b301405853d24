package com.didi.common.navigation.callback;

/**
 * Listener for navigation state changes; newState is one of the STATE_ constants below.
 */
public interface NaviStateListener {
    /** 状态 激活*/
    int STATE_ACTIVE  = 1;
    /** 状态 暂停*/
    int STATE_PAUSED  = 2;
    /** 状态 结束*/
    int STATE_FINISHED  = 3;
    void onStateChanged(int newState, String reason);

}
