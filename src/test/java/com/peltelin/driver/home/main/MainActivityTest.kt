/*
 * Starts MainActivity under the app's DriverApplication against BackendStub and checks which home
 * page becomes visible. With no reg_status stored it shows page_web, and with reg_status 1 it
 * shows page_home. Each activity is torn down, and the stored status is removed, so later tests
 * start from the same store.
 */
package com.peltelin.driver.home.main

import android.os.Looper
import com.peltelin.driver.DriverApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs the main looper on each of up to 100 passes, 50 ms apart, about five seconds in all,
     * and reports whether the fragment with the given tag became visible.
     */
    private fun showsPage(activity: MainActivity, tag: String): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun appStartsAndShowsTheHomePageTheDriverInfoChooses() {
        val app = RuntimeEnvironment.getApplication()
        // The test relies on Robolectric creating the app's own Application class.
        assertTrue(app is DriverApplication)
        val server = BackendStub.start(app)

        // Removing reg_status leaves the driver info without it, which must lead to the web
        // registration page.
        server.store.remove("home.reg_status")
        val registering = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(showsPage(registering.get(), "page_web"))
        registering.pause().stop().destroy()

        server.store["home.reg_status"] = 1
        val registered = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(showsPage(registered.get(), "page_home"))
        server.store.remove("home.reg_status")
        registered.pause().stop().destroy()
    }
}
