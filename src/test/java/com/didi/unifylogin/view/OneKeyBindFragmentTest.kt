/*
 * Adds OneKeyBindFragment to an activity and checks that the title, subtitle, other-phone link and
 * confirm button show the bind texts. It also checks that the clause text is empty and the law box
 * starts checked, with the bind scene and state. Clicking the other-phone link moves the presenter
 * to the bind-phone state. Clicking confirm is counted once in oauthClicks.
 */
package com.didi.unifylogin.view

import androidx.fragment.app.FragmentActivity
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OneKeyBindFragmentTest {

    @Test
    fun bindPageShowsBindTextsAndRoutesItsClicks() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OneKeyBindFragment()
        // commitNow runs the transaction at once, so the fragment's views exist before they are
        // read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals(activity.getString(R.string.login_unify_one_key_bind_title), fragment.titleBar.title.toString())
        assertEquals(activity.getString(R.string.login_unify_one_key_bind_subtitle), fragment.titleBar.subTitle.toString())
        assertEquals(activity.getString(R.string.login_unify_one_key_bind_other_phone), fragment.mNewPhoneWay.text.toString())
        assertEquals(activity.getString(R.string.login_unify_one_key_bind_btn_text), fragment.confirmButton.btnText.toString())
        assertEquals("", fragment.otherClauseView.text.toString())
        assertTrue(fragment.messager.isLawChecked)
        assertEquals(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN, fragment.messager.scene)
        assertEquals(LoginState.STATE_THIRD_ONE_KEY_BIND, fragment.nowState)

        fragment.mNewPhoneWay.performClick()
        assertEquals(LoginState.STATE_BIND_THIRD_PHONE, fragment.presenter.state)
        fragment.confirmButton.performClick()
        assertEquals(1, fragment.presenter.oauthClicks)
    }
}
