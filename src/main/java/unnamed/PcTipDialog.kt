/*
 * Shows a tip dialog with the configured PC download URL on a rounded light-grey background,
 * letting the user copy the URL to the clipboard or close the dialog.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bramenia.android.metis.ca.databinding.DialogLivePcTipBinding

class PcTipDialog : BaseTipDialog() {
    /**
     * Inflated on first access from onCreateContentView; later accesses reuse the same binding.
     */
    private val binding by lazy { DialogLivePcTipBinding.inflate(layoutInflater) }

    override fun onCreateContentView(): View {
        binding.run {
            pcUrl.run {
                background = GradientDrawable().apply {
                    // An 8dp corner radius, converted to pixels for the current context.
                    cornerRadius = DimenUtils.dp2px(8, requireContext()).toFloat()
                    setColor(Color.parseColor("#F5F5F5"))
                }
            }
            pcUrl.text = ConfigManager.getInstance().getClientConfig().pcDownloadUrl
            copyLink.setOnClickListener {
                ClipboardUtils.copy(context, pcUrl.text)
                ToastUtils.show("复制成功")
            }

            close.setOnClickListener {
                dismiss()
            }
            return root
        }
    }

    /**
     * Turns off the base dialog's full width, title and close button; the layout's own close view
     * dismisses instead.
     */
    override fun isFullWidth() = false

    override fun hasTitle() = false

    override fun showCloseButton() = false

    override fun getTitle(): CharSequence = ""
}
