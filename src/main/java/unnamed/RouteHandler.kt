package unnamed

import android.net.Uri

/** Handles the deep links whose path is [path] on the host that [getHost] names ("hostAny": any). */
abstract class RouteHandler(val path: String) {
    abstract fun handle(routerContext: RouterContext, uri: Uri): Boolean

    abstract fun getHost(): String
}
