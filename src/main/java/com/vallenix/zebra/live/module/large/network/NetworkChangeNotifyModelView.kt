/*
 * Watches the button-text flow of the activity's NetworkStatusViewModel and, for each non-blank
 * value, creates a NetworkChangeHelper if needed and passes the text to it as the update reason.
 * The helper's switch-to-3G callback logs the exit and closes the activity with result 0.
 * onDestroy releases the helper and clears the reference, so a later value would build a new one.
 */
package com.vallenix.zebra.live.module.large.network

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.NetworkChangeHelper

class NetworkChangeNotifyModelView : BaseModelView(), DefaultLifecycleObserver {

    private var networkChangeNotifyHelper: NetworkChangeHelper? = null
    /**
     * Taken from the activity's ViewModelProvider, so this is the instance scoped to that
     * activity.
     */
    private val networkStatusViewModel: NetworkStatusViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(NetworkStatusViewModel::class.java)
    }

    private fun initNetworkChangeNotify(reason: String) {
        // The helper is built only once, and later texts only call update.
        if (networkChangeNotifyHelper == null) {
            networkChangeNotifyHelper = NetworkChangeHelper(fragmentActivity,
                object : NetworkChangeHelper.Listener {
                    override fun onSwitchTo3G() {
                        logger.log("exitRoom", "reason", "switchTo3G")
                        (fragmentActivity as BaseActivity).exitWithResult(0, null)
                    }
                })
        }
        networkChangeNotifyHelper?.update(reason)
    }

    fun init() {
        networkStatusViewModel.networkChangeNotifyButtonText
            .onEach {
                if (!it.isNullOrBlank()) {
                    initNetworkChangeNotify(it)
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        networkChangeNotifyHelper?.release()
        networkChangeNotifyHelper = null
    }

}
