/*
 * CommonDialog.Builder collects a message, buttons, cancelability and tag, and then show creates
 * the fragment, copies them into its fields and adds it through the activity's fragment manager.
 * onCreateView builds the layout in code, with the message above a horizontal row in which each
 * button gets an equal weight. Message and buttons are held only in fields that the builder sets,
 * not in fragment arguments.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.ui.attribute.view.ButtonType

class DialogButton(val text: String, val type: ButtonType, val onClick: () -> Unit)

class DialogButtons(val buttons: List<DialogButton>)

/** A message with a row of buttons; a button runs its action and closes the dialog. */
class CommonDialog : DialogFragment() {
    private var message: CharSequence? = null
    private var buttons = DialogButtons(listOf())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        // 16 dp in pixels, truncated. For example, at density 2.5 pad is 40, and each button gets
        // 10 px margins on each side.
        val pad = (16 * density).toInt()
        val row = LinearLayout(context)
        buttons.buttons.forEach { button ->
            row.addView(Button(context).apply {
                text = button.text
                background = GradientDrawable().apply {
                    cornerRadius = 8 * density
                    // Primary buttons are filled with PRIMARY, and any other type gets a rounded
                    // PRIMARY outline of about 1 dp. For example, density 2.5 gives (2.5 + 0.5) =
                    // 3 px.
                    if (button.type == ButtonType.Primary) setColor(PRIMARY) else setStroke((density + 0.5f).toInt(), PRIMARY)
                }
                setTextColor(if (button.type == ButtonType.Primary) Color.WHITE else PRIMARY)
                setOnClickListener {
                    // The dialog starts closing before the button's action runs.
                    dismiss()
                    button.onClick()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(pad / 4, 0, pad / 4, 0) })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = message; setPadding(0, 0, 0, pad) })
            addView(row)
        }
    }

    class Builder {
        private var cancelable = true
        private var message: CharSequence? = null
        private var tag: String? = null
        private var buttons = DialogButtons(listOf())

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setMessage(message: CharSequence) = apply { this.message = message }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setButtons(buttons: DialogButtons) = apply { this.buttons = buttons }

        fun show(activity: FragmentActivity): CommonDialog = CommonDialog().also {
            it.message = message
            it.buttons = buttons
            // The flag is set before show, so back presses and outside taps follow it from the
            // start.
            it.isCancelable = cancelable
            // tag may be null, and in that case the fragment is added with no tag.
            it.show(activity.supportFragmentManager, tag)
        }
    }

    private companion object {
        val PRIMARY = Color.rgb(0x1E, 0x6F, 0xD9)
    }
}
