// Stand-in for the login SDK's login screen (outside code): shows the one-key login page.
package com.didi.unifylogin.entrance;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.session.LoginSession;
import com.didi.unifylogin.view.OneKeyLoginFragment;

public class OneLoginActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(1);
        setContentView(root);
        LoginSession.getInstance().setScreen(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(root.getId(), new OneKeyLoginFragment()).commitNow();
        }
    }
}
