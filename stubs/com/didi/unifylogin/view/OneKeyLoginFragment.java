// Stand-in for the login SDK's one-key login page (outside code): the views and hooks its
// subclasses use, in a plain layout.
package com.didi.unifylogin.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.unifylogin.utils.LoginState;

public class OneKeyLoginFragment extends Fragment {

    protected Context context;
    protected LoginTitleBar titleBar;
    protected TextView otherClauseView;
    protected TextView mNewProblemWay;
    protected ImageView newProblemIcon;
    protected TextView mNewPhoneWay;
    protected LoginButton confirmButton;
    protected LoginMessenger messager = new LoginMessenger();
    protected OneKeyLoginPresenter presenter = new OneKeyLoginPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateView();
        setOtherClause(new SpannableStringBuilder("一键登录条款"));
        initListener();
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new LoginTitleBar(context);
        otherClauseView = new TextView(context);
        mNewProblemWay = new TextView(context);
        newProblemIcon = new ImageView(context);
        mNewPhoneWay = new TextView(context);
        confirmButton = new LoginButton(context);
        root.addView(titleBar);
        root.addView(confirmButton);
        root.addView(mNewPhoneWay);
        root.addView(otherClauseView);
        root.addView(newProblemIcon);
        root.addView(mNewProblemWay);
        return root;
    }

    public void updateView() {
        titleBar.setLogoShow(true);
        titleBar.setTitle("一键登录");
        titleBar.setSubTitle("");
        mNewProblemWay.setText("其他问题");
        mNewPhoneWay.setText("其他手机号");
        confirmButton.setBtnText("登录");
    }

    public void setOtherClause(SpannableStringBuilder textSpannedLaw) {
        otherClauseView.setText(textSpannedLaw);
    }

    public void initListener() {
        confirmButton.setOnClickListener(v -> presenter.onOauthClick());
        mNewPhoneWay.setOnClickListener(v -> presenter.changeState(LoginState.STATE_INPUT_PHONE));
    }

    public LoginState getNowState() {
        return LoginState.STATE_ONE_KEY;
    }
}
