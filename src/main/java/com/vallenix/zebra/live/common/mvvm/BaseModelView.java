package com.vallenix.zebra.live.common.mvvm;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * A part of the room's screen over the activity's views and view models. The start attaches it to
 * the activity; one that observes a lifecycle then follows the activity's.
 */
public class BaseModelView {
    private final Logger logger = new Logger(getClass().getSimpleName());
    private FragmentActivity fragmentActivity;

    public void attach(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        if (this instanceof LifecycleObserver) {
            fragmentActivity.getLifecycle().addObserver((LifecycleObserver) this);
        }
    }

    public FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    public LifecycleCoroutineScope getLifecycleScope() {
        return LifecycleOwnerKt.getLifecycleScope(fragmentActivity);
    }

    public Logger getLogger() {
        return logger;
    }
}
