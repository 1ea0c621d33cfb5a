package com.vallenix.zebra.live.router

import android.net.Uri
import unnamed.OpenWebBrowserRoute
import unnamed.RouteHandler
import unnamed.RouterContext

/** Holds the app's route handlers and hands a uri to the one whose path and host match. */
object Router {
    private const val HOST_ANY = "hostAny"
    private val handlers: List<RouteHandler> = listOf(OpenWebBrowserRoute())

    fun route(routerContext: RouterContext, uri: Uri): Boolean = handlers
        .filter { it.path == uri.path && (it.getHost() == HOST_ANY || it.getHost() == uri.host) }
        .any { it.handle(routerContext, uri) }
}
