/*
 * Checks that HomeLocationRefreshButton follows sticky LoadingStatus events on the EventBus. It
 * spins while the latest status is true, drops the spin while its screen is stopped and spins
 * again on restart. Once false is posted, it stops after the current turn, and it leaves the bus
 * when the screen is destroyed.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeLocationRefreshButtonTest {

    @Test
    fun spinsWhileLoadingIsPostedAndStopsOnFalse() {
        // Posting the sticky event before the button exists tests that it reads the last status
        // when it registers.
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val button = HomeLocationRefreshButton(controller.get())
        controller.get().setContentView(button)
        // a button made while loading picks up the sticky status and spins
        assertNotNull(button.animation)
        // Stopping the screen clears the animation, and restarting while loading is still true
        // starts it again.
        controller.pause().stop()
        assertNull(button.animation)
        controller.restart()
        assertNotNull(button.animation)

        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
        // the running turn ends and no new one starts
        val turn = button.animation
        // Animations don't advance by themselves here, so clearing the animation and calling
        // onAnimationEnd directly play out the end of the current turn.
        button.clearAnimation()
        button.onAnimationEnd(turn)
        assertNull(button.animation)
        // With false as the sticky status, a restart must not start a new spin.
        controller.stop().restart()
        assertNull(button.animation)
        // Removing sticky events keeps this status from reaching buttons in later tests.
        EventBus.getDefault().removeAllStickyEvents()
        // a closed screen leaves the bus
        controller.stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(button))
    }
}
