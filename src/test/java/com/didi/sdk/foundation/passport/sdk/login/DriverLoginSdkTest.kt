/*
 * Walks DriverLoginSdk through a login lifecycle. Cleared and initialised, it reports logged out,
 * and both startLogin and AccountService.openChangePhone open the login activity. A sign-in in
 * LoginApi's store reaches added listeners and DriverInfoService and allows the signed-in role.
 * The phone and driver-id setters write through to LoginApi, and clearing the cache logs out and
 * drops the driver id.
 */
package com.didi.sdk.foundation.passport.sdk.login

import android.app.Activity
import com.didi.sdk.business.api.AccountService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.listener.LoginListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DriverLoginSdkTest {

    @Test
    fun loginFacadePassesTheAppsCallsToTheLoginSdk() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing before init makes the test start logged out whatever state came before.
        DriverLoginSdk.clearLoginCache()
        DriverLoginSdk.initLogin(app)
        assertFalse(DriverLoginSdk.isLoggedIn() || AccountService.getInstance().isLoggedIn())
        assertEquals(LoginApi.Store.STATUS_LOGGED_OUT, DriverLoginSdk.getLoginStatus())
        assertFalse(DriverLoginSdk.isRoleAllowed(2))

        // With a null argument, the login activity start is recorded on the application's shadow.
        DriverLoginSdk.startLogin(null)
        assertEquals(DriverLoginSdk.getLoginActivityName(), shadowOf(app).nextStartedActivity.component!!.className)
        AccountService.getInstance().openChangePhone()
        assertEquals(DriverLoginSdk.getLoginActivityName(), shadowOf(app).nextStartedActivity.component!!.className)

        val tokens = ArrayList<String>()
        DriverLoginSdk.addLoginListener(object : LoginListeners.LoginListener {
            override fun onSuccess(activity: Activity?, token: String) { tokens.add(token) }
            override fun onCancel() {}
        })
        // signIn with role 2 notifies the listener, passing the second argument as the token.
        LoginApi.getStore().signIn("13800000000", "acc-1", 2)
        assertEquals(listOf("acc-1"), tokens)
        // The app's own login listener keeps the signed-in driver for the other services.
        assertEquals("13800000000", DriverInfoService.getInstance().phone)
        assertEquals("acc-1", DriverInfoService.getInstance().uid)
        assertTrue(DriverInfoService.getInstance().accessState.isEnabled)
        assertTrue(DriverLoginSdk.isLoggedIn())
        assertEquals(LoginApi.Store.STATUS_LOGGED_IN, DriverLoginSdk.getLoginStatus())
        // Only the signed-in role is allowed; role 1 is not.
        assertTrue(DriverLoginSdk.isRoleAllowed(2))
        assertFalse(DriverLoginSdk.isRoleAllowed(1))

        DriverLoginSdk.setPhone("13900000000")
        assertEquals("13900000000", LoginApi.getStore().phone)
        DriverLoginSdk.setDriverId("77")
        // An empty driver id is ignored, and the earlier "77" is kept.
        DriverLoginSdk.setDriverId("")
        assertEquals("77", LoginApi.getConfig().driverId)

        DriverLoginSdk.clearLoginCache()
        assertFalse(DriverLoginSdk.isLoggedIn())
        // Clearing also resets the config's driver id to null.
        assertNull(LoginApi.getConfig().driverId)
    }
}
