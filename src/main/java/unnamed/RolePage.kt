package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** One page of the role dialog: bind builds its view and the texts the dialog's titles show. */
abstract class RolePage {
    lateinit var view: View
    var title: CharSequence = ""
    var subtitle: CharSequence = ""

    abstract fun bind(context: Context, host: RoleSelectHost)

    protected fun column(context: Context, message: Int): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        addView(TextView(context).apply { setText(message) })
    }
}

/** Where the role dialog gets a page from; each use gets a new page. */
interface RolePageSource {
    val page: RolePage
}

/** The page for a user with no account: says so. */
object NoRolePage : RolePageSource {
    override val page: RolePage
        get() = object : RolePage() {
            override fun bind(context: Context, host: RoleSelectHost) {
                title = context.getString(R.string.login_no_role_title)
                subtitle = context.getString(R.string.login_role_select_subtitle)
                view = column(context, R.string.login_no_role_message)
            }
        }
}

/** The page for a user with accounts: each one to pick. */
object RoleListPage : RolePageSource {
    override val page: RolePage
        get() = object : RolePage() {
            override fun bind(context: Context, host: RoleSelectHost) {
                title = context.getString(R.string.login_role_list_title)
                subtitle = context.getString(R.string.login_role_select_subtitle)
                view = column(context, R.string.login_role_list_message).apply {
                    host.getRoleItems().value.orEmpty().forEach { item ->
                        addView(Button(context).apply {
                            text = listOfNotNull(item.name, item.schoolName, item.className).joinToString(" · ")
                            setOnClickListener { host.onRoleItemSelected(item) }
                        })
                    }
                }
            }
        }
}
