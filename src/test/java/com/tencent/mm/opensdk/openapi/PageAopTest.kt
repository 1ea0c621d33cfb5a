package com.tencent.mm.opensdk.openapi

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.EventLogger

@RunWith(RobolectricTestRunner::class)
class PageAopTest {
    @Test
    fun startActivityRecordsThePageStartThenStartsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = Intent(Intent.ACTION_VIEW).setClassName(activity, "com.example.Page")
        `BaseWXApiImplV10$_metis_`.com_bramenia_android_metis_aop_PageAOP_startActivity(activity, intent)
        assertTrue(ShadowLog.getLogsForTag(EventLogger.TAG).single().msg.contains("com.example.Page"))
        assertEquals(intent, shadowOf(activity).nextStartedActivity)
    }
}
