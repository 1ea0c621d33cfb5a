/*
 * Two helpers: one copies text to the system clipboard, and the other shows a short toast through
 * the application context.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object ClipboardUtils {
    @JvmStatic
    fun copy(context: Context?, text: CharSequence) {
        // A null context or a missing clipboard service skips the copy without any error.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}

object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence) {
        Toast.makeText(AppContextProvider.get(), text, Toast.LENGTH_SHORT).show()
    }
}
