/*
 * Checks that DeepLinkActivity turns a zebralive openWebBrowser link into a VIEW intent for its
 * url parameter with the scheme lowercased, and that it starts nothing for a link without url or
 * with another path.
 */
package com.vallenix.zebra.live.router

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Returns the next activity the app recorded as started, or null if the link started none;
     * Robolectric records the start instead of launching it.
     */
    private fun open(uri: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, DeepLinkActivity::class.java)
        Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun openWebBrowserStartsAViewIntentForTheNormalizedUrl() {
        val started = open("zebralive://app/openWebBrowser?url=HTTPS://example.org/a")!!
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/a", started.dataString)
    }

    @Test
    fun aLinkWithoutUrlOrWithAnotherPathStartsNothing() {
        assertNull(open("zebralive://app/openWebBrowser"))
        assertNull(open("zebralive://app/other?url=https://example.org/a"))
    }
}
