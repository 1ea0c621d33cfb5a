package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The user's answer to the agreement. */
enum class AgreementResult { AGREED, DECLINED }

/** The user agreement the login asks for. */
object Agreements {
    val agreementDialog = AgreementDialog()

    class AgreementDialog {
        /** Shows the agreement over the activity; answers the user's choice, a cancel declines. */
        fun show(): suspend (FragmentActivity) -> AgreementResult = { activity ->
            suspendCancellableCoroutine { cont ->
                val dialog = AlertDialog.Builder(activity)
                    .setMessage(R.string.login_agreement_message)
                    .setPositiveButton(R.string.login_agreement_agree) { _, _ -> cont.resume(AgreementResult.AGREED) }
                    .setNegativeButton(R.string.login_agreement_decline) { _, _ -> cont.resume(AgreementResult.DECLINED) }
                    .setOnCancelListener { cont.resume(AgreementResult.DECLINED) }
                    .show()
                cont.invokeOnCancellation { dialog.dismiss() }
            }
        }
    }
}
