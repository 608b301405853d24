package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LoggerService
import com.didi.sdk.business.api.push.AppServiceManager
import com.didi.sdk.business.broadorder.BroadOrderRecovery
import com.didi.sdk.foundation.apollo.ToggleConstants
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.sdk.foundation.storage.KVStorageFactory
import com.didichuxing.apollo.sdk.ApolloService

class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        ContextProviderService.getInstance().init(this)
        AppStateService.getInstance().init(this)
        AppStateService.getInstance().addForegroundStateChangeListener(BroadOrderRecovery())
        ApolloService.init(this, ToggleConstants.getReqHandler())
        DriverLoginSdk.initLogin(this)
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
