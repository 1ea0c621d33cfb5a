package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageStartTracker;

class BaseWXApiImplV10$_metis_ {
    private BaseWXApiImplV10$_metis_() {
    }

    // Reports the page start before handing the intent to the real startActivity.
    @Proxy
    @TargetClass
    public static void com_bramenia_android_metis_aop_PageAOP_startActivity(Context context, Intent intent) {
        PageStartTracker.onStartActivity(context, intent);
        // Tracking runs first, so the start is recorded even if startActivity then throws.
        context.startActivity(intent);
    }
}
