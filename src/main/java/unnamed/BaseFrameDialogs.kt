/*
 * Both dialog bases build their view with inflateFrame, which fills the header of the dialog_frame
 * layout and adds the subclass's content below it, and tapping the icon dismisses the dialog.
 * BaseTipDialog can hide its title and close icon, and it widens its window in onStart.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Inflates the dialog frame: a header (title, subtitle, icon) over the content. */
private fun inflateFrame(
    inflater: LayoutInflater,
    container: ViewGroup?,
    title: CharSequence?,
    subtitle: CharSequence,
    iconRes: Int?,
    onIconClick: () -> Unit,
    content: View,
): View {
    val frame = inflater.inflate(R.layout.dialog_frame, container, false)
    frame.findViewById<TextView>(R.id.frame_title).apply {
        text = title
        // A null title hides the title view, but an empty string still shows it.
        visibility = if (title == null) View.GONE else View.VISIBLE
    }
    frame.findViewById<TextView>(R.id.frame_subtitle).text = subtitle
    frame.findViewById<ImageView>(R.id.frame_icon).apply {
        // A null iconRes hides the icon, and the click listener is still set.
        if (iconRes == null) visibility = View.GONE else setImageResource(iconRes)
        setOnClickListener { onIconClick() }
    }
    // The content view must not already have a parent, or addView throws.
    frame.findViewById<ViewGroup>(R.id.frame_content).addView(content)
    return frame
}

/** A dialog with a title, a subtitle and an icon that closes it, over the content a subclass builds. */
abstract class BaseTitleDialog : DialogFragment() {
    abstract val title: CharSequence
    abstract val subtitle: CharSequence
    abstract val iconRes: Int

    open fun isCancelableOnTouchOutside(): Boolean = true

    abstract fun createContentView(): View

    /**
     * Outside-touch cancelling follows isCancelableOnTouchOutside, read once when the dialog is
     * created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(isCancelableOnTouchOutside()) }

    /**
     * createContentView runs on every onCreateView, so it must return a view with no parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateFrame(inflater, container, title, subtitle, iconRes, ::dismiss, createContentView())
}

/** A tip: an optional title and close button over the content a subclass builds, full width or not. */
abstract class BaseTipDialog : DialogFragment() {
    abstract fun onCreateContentView(): View

    open fun isFullWidth(): Boolean = true

    open fun hasTitle(): Boolean = true

    open fun showCloseButton(): Boolean = true

    open fun getTitle(): CharSequence = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateFrame(
            inflater, container, getTitle().takeIf { hasTitle() }, "",
            R.drawable.icon_close.takeIf { showCloseButton() }, ::dismiss, onCreateContentView(),
        )

    override fun onStart() {
        super.onStart()
        // The window exists only from onStart on; when isFullWidth is false its layout is left
        // unchanged.
        if (isFullWidth()) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
