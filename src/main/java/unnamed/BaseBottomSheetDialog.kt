package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A Material bottom sheet whose content a subclass builds (createContentView, then init) at
 * getDialogHeight() px, opening at getDialogHeightCompat() px; the subclass hands its result to the
 * listener the caller set with setResultListener.
 */
abstract class BaseBottomSheetDialog<T> : BottomSheetDialogFragment() {
    private var resultListener: ResultListener<T>? = null

    abstract fun getDialogHeight(): Int

    abstract fun getDialogHeightCompat(): Int

    abstract fun createContentView(dialog: BottomSheetDialog): View

    abstract fun init(dialogView: View)

    fun getResultListener(): ResultListener<T>? = resultListener

    /** Returns this so it chains before show(). */
    fun setResultListener(listener: ResultListener<T>?): BaseBottomSheetDialog<T> {
        resultListener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = createContentView(dialog)
        dialog.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight()))
        dialog.behavior.peekHeight = getDialogHeightCompat()
        init(view)
        return dialog
    }
}
