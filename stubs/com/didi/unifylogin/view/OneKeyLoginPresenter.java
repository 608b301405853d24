// Stand-in for the login SDK's one-key login presenter (outside code). The one-key sign-in needs
// the carrier's service, which this stand-in does not have: a click is counted, nobody is signed in.
package com.didi.unifylogin.view;

import com.didi.unifylogin.utils.LoginState;

public class OneKeyLoginPresenter {

    private LoginState state = LoginState.STATE_ONE_KEY;
    private int oauthClicks;

    public void changeState(LoginState state) {
        this.state = state;
    }

    public LoginState getState() {
        return state;
    }

    public void onOauthClick() {
        oauthClicks++;
    }

    public int getOauthClicks() {
        return oauthClicks;
    }
}
