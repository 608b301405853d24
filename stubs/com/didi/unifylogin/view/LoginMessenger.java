// Stand-in for the login SDK's page state carrier (outside code): what the page sends with a login.
package com.didi.unifylogin.view;

import com.didi.unifylogin.base.net.LoginScene;

public class LoginMessenger {

    private boolean lawChecked;
    private LoginScene scene = LoginScene.SCENE_LOGIN;

    public boolean isLawChecked() {
        return lawChecked;
    }

    public void setLawChecked(boolean checked) {
        lawChecked = checked;
    }

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }
}
