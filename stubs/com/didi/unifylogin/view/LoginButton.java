// Stand-in for the login SDK's confirm button (outside code).
package com.didi.unifylogin.view;

import android.content.Context;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
    }

    public CharSequence getBtnText() {
        return getText();
    }

    public void setBtnText(CharSequence text) {
        setText(text);
    }
}
