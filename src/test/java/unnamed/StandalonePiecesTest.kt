/*
 * Checks PathJoiner's joining rule and that four click-listener proxies behave alike.
 */
package unnamed

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StandalonePiecesTest {
    @Test
    fun pathJoinerKeepsPrefixedPathsAndJoinsTheRest() {
        // A null middle part is skipped, and a last part that already begins with the first, as
        // "ab" with "a", comes back unchanged.
        assertEquals("a/b", PathJoiner.join("a", null, "b"))
        assertEquals("a/c/b", PathJoiner.join("a", "c", "b"))
        assertEquals("ab", PathJoiner.join("a", "c", "ab"))
    }

    @Test
    fun everyClickProxyWrapsListenersSafelyAndPassesNullThrough() {
        val proxies = listOf<(View, View.OnClickListener?) -> Unit>(
            ClickListenerProxy::setClickListenerSafe,
            ViewClickProxy::proxySetOnClickListener,
            ViewOnClickProxy::proxySetOnClickListener,
            com.vallenix.zebra.live.module.large.report.ViewClickProxy.Companion::setOnClickListenerSafely,
        )
        // Each proxy must call a listener once per click, catch a throwing listener and log it
        // once under the tag ClickListenerWrapper rather than let it escape, and clear the
        // listener when given null.
        for (proxy in proxies) {
            val view = View(ApplicationProvider.getApplicationContext())
            var clicks = 0
            proxy(view) { clicks++ }
            view.performClick()
            assertEquals(1, clicks)
            ShadowLog.clear()
            proxy(view) { throw IllegalStateException("boom") }
            view.performClick()
            assertEquals(1, ShadowLog.getLogsForTag("ClickListenerWrapper").size)
            proxy(view, null)
            assertFalse(view.hasOnClickListeners())
        }
    }
}
