/*
 * Checks that two preference-backed stores read their values from SharedPreferences on each
 * access, so writes made around the store show up on the next read. The driver-info part runs
 * first against a freshly built singleton. The IM-config part seeds its preferences and then signs
 * in through the login store. It clears that store at the end.
 */
package com.didi.sdk.foundation.passport.store

import android.content.Context
import com.didi.unifylogin.api.LoginApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Test
    fun storesReadWhatWasSavedForTheSignedInDriver() {
        val app = RuntimeEnvironment.getApplication()
        // An earlier test's sign-in may have made the process-wide store with that test's Application.
        DriverInfoStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val driverInfo = DriverInfoStore.getInstance(app)
        assertEquals(DriverInfoStore.DEFAULT_DRIVER_ROLE, driverInfo.driverRole)
        // Written straight to the "driverInfo" file with commit, so it is on disk before the next
        // getter runs; the store object built earlier then reads "sedan" and role 1, showing its
        // getters do not hold earlier values.
        app.getSharedPreferences("driverInfo", Context.MODE_PRIVATE).edit()
                .putString(DriverInfoStore.KEY_CAR_TYPE, "sedan").putInt(DriverInfoStore.KEY_DRIVER_ROLE, 1).commit()
        assertEquals("sedan", driverInfo.carType)
        assertEquals(1, driverInfo.driverRole)
        // After clearAll the role reads as DEFAULT_DRIVER_ROLE again, the same value a store with
        // no saved role gives.
        driverInfo.clearAll()
        assertEquals(DriverInfoStore.DEFAULT_DRIVER_ROLE, driverInfo.driverRole)

        val imConfig = ImConfigStore.getInstance(app)
        assertEquals(0L, imConfig.uidLong)
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
                .putString("driver_phone", "13800000000").putString("new_driver_id", "5566").commit()
        // uidLong stays 0 until this sign-in and then reads 5566, the id seeded above; the phone
        // matches both the seeded entry and the sign-in argument, and the account id comes from
        // the sign-in.
        LoginApi.getStore().signIn("13800000000", "acc-9", 2)
        assertEquals(5566L, imConfig.uidLong)
        assertEquals("5566", imConfig.driverId)
        assertEquals("13800000000", imConfig.driverPhone)
        assertEquals("acc-9", imConfig.accountId)
        LoginApi.getStore().clear()
    }
}
