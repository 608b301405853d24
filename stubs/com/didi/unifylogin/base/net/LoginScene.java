// Stand-in for the login SDK's request scenes (outside code).
package com.didi.unifylogin.base.net;

public enum LoginScene {
    SCENE_LOGIN,
    SCENE_THIRD_ONE_BIND_LOGIN
}
