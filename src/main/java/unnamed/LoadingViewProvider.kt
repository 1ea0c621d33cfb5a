/*
 * Factory.create inflates the loading layout and pairs its root with the message and image views
 * found in it. It also adds an android.resource URI for the placeholder drawable in the app's
 * package.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Builds the loading dialog's view: a picture (loaded from url) over a message. */
object LoadingViewProvider {
    val factory = Factory()

    class LoadingView(val root: View, val messageView: TextView, val imageView: ImageView, val url: String)

    class Factory {
        fun create(activity: Activity): LoadingView {
            // Because there is no parent, the root's layout params are not applied until it is
            // attached.
            val root = LayoutInflater.from(activity).inflate(R.layout.login_loading_view, null)
            return LoadingView(
                root, root.findViewById(R.id.login_loading_message), root.findViewById(R.id.login_loading_image),
                "android.resource://${activity.packageName}/drawable/login_loading_placeholder"
            )
        }
    }
}
