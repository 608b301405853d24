/*
 * Robolectric test of PrivacyProtocolManager's web handler. An openbrowse link whose uri parameter
 * holds a percent-encoded address is handled by starting an ACTION_VIEW intent for the decoded
 * address. Every other link tried here is declined and starts nothing: a plain https link, an
 * openbrowse link with no uri, one with an empty uri, and null.
 */
package com.peltelin.driver.other.privacy

import android.content.Intent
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
class PrivacyProtocolManagerTest {

    @Test
    fun openbrowseLinkOpensItsUriInTheBrowserAndOtherLinksAreLeftAlone() {
        val app = RuntimeEnvironment.getApplication()
        val handler = PrivacyProtocolManager.webHandler
        assertTrue(handler.handleUrlLoading(app, "openbrowse://open?uri=https%3A%2F%2Fexample.com%2Fprivacy"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/privacy", started.dataString)

        for (link in listOf("https://example.com/privacy", "openbrowse://open", "openbrowse://open?uri=", null)) {
            assertFalse(handler.handleUrlLoading(app, link))
        }
        // Null shows that none of the declined links queued an activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
