/*
 * Receives prepare, confirm and cancel events for a DialogModel, each with its Context.
 */
package unnamed

import android.content.Context

interface DialogEventListener {
    fun onPrepare(
        context: Context,
        dialog: DialogModel,
    )

    fun onConfirm(
        context: Context,
        dialog: DialogModel,
    )

    fun onCancel(
        context: Context,
        dialog: DialogModel,
    )
}
