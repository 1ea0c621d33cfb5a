package com.vallenix.zebra.live.router

import android.app.Activity
import android.os.Bundle
import android.util.Log
import unnamed.RouterContext

/** Receives the app's deep links and hands their uri to the router. */
class DeepLinkActivity : Activity(), RouterContext {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        if (uri == null || !Router.route(this, uri)) Log.w("DeepLinkActivity", "no route for $uri")
        finish()
    }
}
