/*
 * Handles the /openWebBrowser route by opening the url query parameter with an ACTION_VIEW intent,
 * returning false when the parameter is missing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

class OpenWebBrowserRoute : RouteHandler("/openWebBrowser") {
    override fun handle(routerContext: RouterContext, uri: Uri): Boolean {
        val requestStr = uri.getQueryParameter("url") ?: return false
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
                .apply {
                    data = UriNormalizer.normalize(Uri.parse(requestStr))
                }
            if (routerContext is Activity){
                // Activities start through ActivityStartProxy; any other RouterContext starts the
                // intent itself, both with request code -1.
                ActivityStartProxy.startActivityForResult(routerContext,intent,-1)
            } else {
                routerContext.startActivityForResult(intent,-1)
            }
            true
        } catch (e: Throwable) {
            false
        }
    }

    override fun getHost(): String {
        return "hostAny"
    }
}
