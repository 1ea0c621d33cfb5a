/*
 * Connects resource-info loading to downloading and to a failure dialog for the host activity.
 * init subscribes to the info ViewModel's error state, which opens a non-cancelable dialog on
 * failure. It also forwards each fetched resource list to the download ViewModel. Both ViewModels
 * come from the activity's ViewModelProvider, so they are shared with anything else in that
 * activity.
 */
package com.vallenix.zebra.live.module.large.resource

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContextProvider
import unnamed.CommonDialog
import unnamed.DialogButton
import unnamed.DialogButtons
import unnamed.R

class LiveResourceInfoModelView : BaseModelView() {

    private val liveResourceInfoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveResourceInfoViewModel::class.java)
    }

    private val resourceViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ResourceViewModel::class.java)
    }

    private fun showDownloadErrorDialog() {
        CommonDialog.Builder().setCancelable(false)
            .setMessage(AppContextProvider.getApplication().getString(R.string.conanlive_download_fail_message))
            .setTag("DownloadErrorDialog")
            .setButtons(
                DialogButtons(
                    listOf(
                        DialogButton(
                            AppContextProvider.getApplication().getString(R.string.conanlive_cancel),
                            ButtonType.SecondaryStroke,
                            {
                                // Downloads are cancelled before the activity exits with result
                                // code 0.
                                resourceViewModel.cancel()
                                logger.log("exitRoom", "reason", "downloadError")
                                (fragmentActivity as BaseActivity).exitWithResult(0, null)
                            }
                        ),
                        DialogButton(
                            AppContextProvider.getApplication().getString(R.string.conanlive_ok),
                            ButtonType.Primary,
                            {
                                resourceViewModel.cancel()
                                // Retry cancels pending downloads and fetches again; the new list
                                // reaches the resource collector below.
                                liveResourceInfoViewModel.init()
                            }
                        )
                    )
                )
            )
            .show(fragmentActivity)
    }

    fun init() {
        liveResourceInfoViewModel.errorTypeFlow
            .onEach {
                // The flow starts at null and is set back to null on each retry, so only a failure
                // opens the dialog.
                if (it != null) {
                    showDownloadErrorDialog()
                }
            }
            .launchIn(lifecycleScope)

        liveResourceInfoViewModel.resourceInfoFlow
            .onEach {
                resourceViewModel.onNewResource(it.mapNotNull { it.toDownloadResource() })
            }
            .launchIn(lifecycleScope)
    }
}
