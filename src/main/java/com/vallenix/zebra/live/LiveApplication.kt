/*
 * Hands the Application to AppContextProvider when the process starts, before any activity is
 * created.
 */
package com.vallenix.zebra.live

import android.app.Application
import unnamed.AppContextProvider

class LiveApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
    }
}
