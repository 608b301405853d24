// Stand-in for the login SDK's screen states (outside code).
package com.didi.unifylogin.utils;

public enum LoginState {
    STATE_ONE_KEY,
    STATE_INPUT_PHONE,
    STATE_BIND_THIRD_PHONE,
    STATE_THIRD_ONE_KEY_BIND
}
