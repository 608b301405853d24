/*
 * Sets up the driver app's shared services once, when the process starts. It initialises the
 * context and app-state services, feature toggles, login with a success listener, a receiver for
 * "doLogin" broadcasts, the app service manager, and key-value storage. The login listener copies
 * the session data into DriverInfoService, which other code reads the driver's phone from.
 */
package com.peltelin.driver

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LoggerService
import com.didi.sdk.business.api.push.AppServiceManager
import com.didi.sdk.business.broadorder.BroadOrderRecovery
import com.didi.sdk.foundation.apollo.ToggleConstants
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.sdk.foundation.passport.store.DriverInfoStore
import com.didi.sdk.foundation.storage.KVStorageFactory
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.listener.LoginListeners
import com.didichuxing.apollo.sdk.ApolloService

class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This comes first because other code gets the app context from this service, for example
        // SystemUtil.getIMEI.
        ContextProviderService.getInstance().init(this)
        AppStateService.getInstance().init(this)
        // BroadOrderRecovery is told each time the app moves between foreground and background.
        AppStateService.getInstance().addForegroundStateChangeListener(BroadOrderRecovery())
        ApolloService.init(this, ToggleConstants.getReqHandler())
        DriverLoginSdk.initLogin(this)
        DriverLoginSdk.addLoginListener(object : LoginListeners.LoginListener {
            override fun onSuccess(activity: Activity?, token: String?) {
                val store = LoginApi.getStore()
                val role = DriverInfoStore.getInstance(this@DriverApplication).getDriverRole()
                // The role check is stored as the string "true" or "false", and the token may be
                // null.
                DriverInfoService.getInstance().update(mapOf("token" to token, "phone" to store.phone,
                        "uid" to store.accountId, "driver_id" to LoginApi.getConfig().driverId,
                        "access_enabled" to DriverLoginSdk.isRoleAllowed(role).toString()))
            }

            // A cancelled login changes nothing.
            override fun onCancel() {
            }
        })
        // The payment sign flow asks the host to log in with the "doLogin" action.
        val loginReceiver = object : BroadcastReceiver() {
            // Each "doLogin" broadcast opens the login flow with the receiving context.
            override fun onReceive(context: Context, intent: Intent) = DriverLoginSdk.startLogin(context)
        }
        // The receiver-flag form exists from Android 13; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loginReceiver, IntentFilter("doLogin"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(loginReceiver, IntentFilter("doLogin"))
        }
        // The manager is initialised before it is started.
        AppServiceManager.getInstance().init(this)
        AppServiceManager.getInstance().start()
        try {
            KVStorageFactory.init(this)
        } catch (e: UnsatisfiedLinkError) {
            // MMKV's native library exists only on Android devices; storage keeps its SharedPreferences path.
            LoggerService.getInstance().warning("MMKV unavailable", e)
        }
    }
}
