/*
 * Shows a one-key bind screen by reusing OneKeyLoginFragment and changing its texts, visibility
 * and click handling. updateView runs the parent's setup first and then sets bind titles, hides
 * the problem entry, relabels the buttons, pre-checks the agreement and sets the bind scene on
 * messager. initListener puts new handlers on the other-phone link and the confirm button, which
 * send tracking events and hand off to the presenter. getNowState reports
 * STATE_THIRD_ONE_KEY_BIND.
 */
package com.didi.unifylogin.view

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.EventTracker
import com.didi.unifylogin.utils.LoginState

class OneKeyBindFragment : OneKeyLoginFragment() {

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.initView(inflater, container)
    }

    override fun updateView() {
        // Running the parent first means the settings below are the last ones applied to these
        // views.
        super.updateView()
        //标题
        titleBar.setLogoShow(false)
        titleBar.title = context.getString(R.string.login_unify_one_key_bind_title)
        titleBar.updateTitleStyle(context, 3, 30f)
        titleBar.subTitle = context.getString(R.string.login_unify_one_key_bind_subtitle)

        //隐私协议，一键登录协议
        otherClauseView?.visibility = View.VISIBLE

        //新的登录的方式
        mNewProblemWay.visibility = View.GONE
        newProblemIcon?.visibility = View.GONE

        //新的登录的方式
        mNewPhoneWay.text = context.getString(R.string.login_unify_one_key_bind_other_phone)

        confirmButton.btnText = context.getString(R.string.login_unify_one_key_bind_btn_text)

        //默认选中协议
        messager?.setLawChecked(true)

        //场景推送
        messager.setScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
    }



    override fun setOtherClause(textSpannedLaw: SpannableStringBuilder?) {
        // Clearing mutates the builder passed in, so the parent receives it empty.
        textSpannedLaw?.clear()
        super.setOtherClause(textSpannedLaw)
    }

    override fun initListener() {
        // Set after the parent's call, these listeners replace any it placed on the same views,
        // since a View keeps a single click listener.
        super.initListener()
        //点击新的登录号码
        mNewPhoneWay.setOnClickListener {
            EventTracker("pub_authorized_login_bind_othernumber_ck").send()
            presenter.changeState(LoginState.STATE_BIND_THIRD_PHONE)
        }

        //点击一键登录按钮
        confirmButton.setOnClickListener {
            //一键登录
            presenter.onOauthClick()
            EventTracker("pub_authorized_login_oauth_ck").send()
        }
    }

    override fun getNowState(): LoginState {
        return LoginState.STATE_THIRD_ONE_KEY_BIND
    }

}
