/*
 * Shows a loading dialog whose text comes from the fragment arguments, or a default string when
 * there are none. onCreateDialog builds the dialog through createLoadingDialog and then applies
 * the dim amount. createLoadingDialog inflates the layout from LoadingViewProvider.factory and
 * keeps its message view for setMessage. It also loads layout.url into the image with Glide and
 * can apply the WindowHelper styling. The back key goes through onDialogKey to onKeyBack.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView

import com.bumptech.glide.Glide

import com.bramenia.android.metis.login.R

open class LoadingDialogFragment : BaseDialogFragment() {
    private var messageView: TextView? = null

    companion object {
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_DIM_AMOUNT = "ARG_DIM_AMOUNT"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createLoadingDialog(savedInstanceState)
        // The dim amount is 0 when there are no arguments or no ARG_DIM_AMOUNT key.
        dialog.window!!.setDimAmount(dimAmount)
        return dialog
    }

    open val dimAmount: Float
        get() = arguments?.getFloat(ARG_DIM_AMOUNT, 0F) ?: 0F

    open val message: String
        get() {
            // The fallback applies both when there are no arguments and when the key is missing.
            val args = arguments ?: return getString(R.string.metis_dialog_loading)
            return args.getString(ARG_MESSAGE, getString(R.string.metis_dialog_loading))
        }

    private fun createLoadingDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), getDialogTheme())
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> onDialogKey(dialogInterface, keyCode, event) }
        val layout = LoadingViewProvider.factory.create(requireActivity())
        dialog.setContentView(layout.root)
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(false)
        // setMessage writes to this field, so it must not be called before onCreateDialog has run,
        // or the non-null assertion fails.
        messageView = layout.messageView
        messageView!!.text = message
        // The same url is used as the error fallback, so a failed load tries that address again.
        Glide.with(this).load(layout.url).error(layout.url).into(layout.imageView)
        if (shouldApplyWindowStyle()) {
            WindowHelper.setupWindow(dialog.window)
            WindowHelper.setupDialogInsets(dialog, layout.root)
        }
        return dialog
    }

    fun getDialogTheme(): Int = R.style.MetisDialogTheme_Dialog_Loading

    fun shouldApplyWindowStyle() = true

    /**
     * Returning false leaves the back key unconsumed, so the dialog's default back handling runs.
     */
    fun onKeyBack(event: KeyEvent?) = false

    fun setMessage(message: String?) {
        messageView!!.text = message
    }

    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return onKeyBack(event)
        }
        return false
    }
}
