/*
 * Backs a phone-number verification login: the phone is stored with setPhone, then
 * sendVerificationCode requests a code and starts a 60-second countdown. Screens follow stepState
 * and collect the shared flows for one-shot events such as ticks, timer end, code sent and
 * navigation. Login attempts are only published on loginRequests for a collector to handle, so
 * setPhone must be called before sending or submitting.
 */
package unnamed

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.login.api.LoginApis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VerifyCodeViewModel : ViewModel() {
    /**
     * Step values used by the setters below: 0 reset, 1 phone input, 2 code input, 3 done.
     */
    val stepState = MutableStateFlow(0)
    /**
     * These shared flows have no replay or buffer, so an event emitted while nothing collects is
     * dropped.
     */
    val codeSentEvents = MutableSharedFlow<Unit>()
    val loginRequests = MutableSharedFlow<LoginRequest>()
    val navigateHomeEvents = MutableSharedFlow<Unit>()
    val timerFinishEvents = MutableSharedFlow<Unit>()
    val countdownTicks = MutableSharedFlow<Int>()

    private var phone = ""
    private var countdownTimer: CountDownTimer? = null

    sealed class LoginRequest(val phone: String, val code: String) {
        class CodeLogin(phone: String, code: String) : LoginRequest(phone, code)
        /**
         * Carries the password in the code field, as submitPasswordLogin passes it there.
         */
        class PasswordLogin(phone: String, code: String) : LoginRequest(phone, code)
    }

    /**
     * Checks length only, so it expects the raw 11 digits; the spaced form from formatPhone is 13
     * characters and fails.
     */
    fun isValidPhone(phone: String): Boolean = phone.length == 11

    // Keeps digits only and groups them 3-4-4 with spaces
    fun formatPhone(input: String): String {
        val cleaned = input.replace("\\D".toRegex(), "")
        val formatted = StringBuilder()
        for (i in cleaned.indices) {
            // For example, "138-1234-5678" becomes "138 1234 5678"; digits past the eleventh stay
            // in the last group.
            if (i == 3 || i == 7) formatted.append(" ")
            formatted.append(cleaned[i])
        }
        return formatted.toString()
    }

    fun getFormattedPhone(): String = formatPhone(phone).trim()

    fun setPhone(phone: String) { this.phone = phone }

    fun sendVerificationCode(
        onToast: (Int) -> Unit,
        isShowProgress: (Boolean) -> Unit,
        onDone: (() -> Unit)? = null
    ) {
        flow {
            LoginApis.sendCode(encodePhone(phone))
            emit(Unit)
        }
            .onStart { isShowProgress(true) }
            .onEach {
                EventLogger.log("/event/basicCommon/SendVerificationCode")
                onToast(R.string.tip_fetch_verify_success)
                delay(500)
                // Runs on viewModelScope's main dispatcher, which CountDownTimer needs because it
                // posts its callbacks to the creating thread's Looper.
                startCountdown()
                onDone?.invoke()
            }
            .catchError(false) { e ->
                val resId = if (e is HttpException) {
                    // 403 and every other status show the too-many-times tip; exceptions that are
                    // not HTTP errors get the generic failure tip.
                    when (e.code()) {
                        400 -> R.string.tip_bad_phone_number
                        403 -> R.string.tip_fetch_verify_code_too_many_times
                        else -> R.string.tip_fetch_verify_code_too_many_times
                    }
                } else {
                    R.string.tip_fetch_verify_code_failed
                }
                onToast(resId)
            }
            .onCompletion { isShowProgress(false) }
            .launchIn(viewModelScope)
    }

    fun submitVerifyCode(code: String) {
        viewModelScope.launch {
            loginRequests.emit(LoginRequest.CodeLogin(phone, code))
        }
    }

    fun submitPasswordLogin(password: String) {
        viewModelScope.launch {
            loginRequests.emit(LoginRequest.PasswordLogin(phone, password))
        }
    }

    private suspend fun startCountdown() {
        // Cancelling the old timer makes a resend restart the full 60 seconds instead of running
        // two timers.
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated: 59,400 ms emits 59. Launching is needed because
                // onTick cannot suspend.
                viewModelScope.launch { countdownTicks.emit((millisUntilFinished / 1000).toInt()) }
            }

            override fun onFinish() {
                viewModelScope.launch { timerFinishEvents.emit(Unit) }
            }
        }.apply { start() }
    }

    fun cancelCountdown() { countdownTimer?.cancel() }

    /**
     * Stops the timer so no ticks fire after the ViewModel is cleared.
     */
    override fun onCleared() { cancelCountdown() }

    fun emitCodeSent() { viewModelScope.launch { codeSentEvents.emit(Unit) } }
    fun emitNavigateHome() { viewModelScope.launch { navigateHomeEvents.emit(Unit) } }

    fun resetStep() { stepState.value = 0 }
    /**
     * Accepts any integer; no range check against the 0 to 3 values above.
     */
    fun setStep(step: Int) { stepState.value = step }
    fun setStepPhoneInput() { stepState.value = 1 }
    fun setStepCodeInput() { stepState.value = 2 }
    fun setStepDone() { stepState.value = 3 }
}
