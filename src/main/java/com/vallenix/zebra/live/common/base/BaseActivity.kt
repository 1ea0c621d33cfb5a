package com.vallenix.zebra.live.common.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The app's activities: they leave with a result. */
open class BaseActivity : AppCompatActivity() {

    fun exitWithResult(code: Int, data: Intent?) {
        setResult(code, data)
        finish()
    }
}
