/*
 * Drives the login screen from VerifyCodeViewModel and turns a login answer into this activity's
 * result. Phone typing is reformatted by the view model; once the text is stable it is stored
 * without spaces and passed on, and the send button's enabled state combines the countdown flag
 * with the phone's validity. Coroutines on lifecycleScope collect the view model's step,
 * countdown, timer-finish and login-request flows. Each login request calls LoginApis.login and
 * shows the accounts it returns in a RoleSelectDialog, whose choice finishes the activity.
 */
package com.bramenia.android.metis.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.R
import com.bramenia.android.metis.login.api.LoginApis
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.HttpException
import unnamed.EventLogger
import unnamed.LoadingDialogFragment
import unnamed.RoleSelectDialog
import unnamed.VerifyCodeViewModel
import unnamed.VerifyCodeViewModel.LoginRequest
import unnamed.catchError
import unnamed.encodePhone

/**
 * The login screen: a phone number gets a verification code, and the code or the password logs in.
 * The accounts the server answers are offered in the role dialog; the role picked is the result
 * (RESULT_OK with EXTRA_ACCOUNT_ID and EXTRA_ROLE).
 */
class LoginActivity : AppCompatActivity() {
    private val viewModel: VerifyCodeViewModel by viewModels()
    private lateinit var sendButton: Button
    /**
     * The phone text with the formatter's spaces removed; this is the value isValidPhone checks.
     */
    private var phone = ""
    /**
     * True from a countdown tick until the timer's finish event; while it is true the send button
     * stays disabled.
     */
    private var countingDown = false
    /**
     * The loading dialog now shown, or null; showProgress replaces it.
     */
    private var loading: LoadingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val phoneView = findViewById<EditText>(R.id.login_phone)
        val codeView = findViewById<EditText>(R.id.login_code)
        val passwordView = findViewById<EditText>(R.id.login_password)
        val codeGroup = findViewById<View>(R.id.login_code_group)
        sendButton = findViewById(R.id.login_send_code)

        phoneView.doAfterTextChanged { text ->
            val formatted = viewModel.formatPhone(text.toString())
            // setText runs this listener again; returning here leaves the storing to that second
            // pass, where the text already equals its formatted form, so it is done once per edit.
            if (formatted != text.toString()) {
                phoneView.setText(formatted)
                // Puts the cursor after the new text, since setText would otherwise move it to the
                // start.
                phoneView.setSelection(formatted.length)
                return@doAfterTextChanged
            }
            phone = formatted.replace(" ", "")
            viewModel.setPhone(phone)
            updateSendButton()
        }
        sendButton.setOnClickListener {
            // The view model gets the toast and progress callbacks; the last lambda, when the view
            // model calls it, moves to the code-input step.
            viewModel.sendVerificationCode(::toast, ::showProgress) { viewModel.setStepCodeInput() }
        }
        findViewById<View>(R.id.login_code_submit).setOnClickListener {
            viewModel.submitVerifyCode(codeView.text.toString())
        }
        findViewById<View>(R.id.login_password_submit).setOnClickListener {
            viewModel.submitPasswordLogin(passwordView.text.toString())
        }

        // Steps below 2 hide the code group; step 2 and above show it.
        lifecycleScope.launch { viewModel.stepState.collect { codeGroup.isVisible = it >= 2 } }
        lifecycleScope.launch {
            viewModel.countdownTicks.collect {
                countingDown = true
                // Each tick fills login_resend_in's placeholder with its value, e.g. a tick of 30
                // gives the resend text for 30.
                sendButton.text = getString(R.string.login_resend_in, it)
                updateSendButton()
            }
        }
        lifecycleScope.launch {
            viewModel.timerFinishEvents.collect {
                countingDown = false
                sendButton.setText(R.string.login_send_code)
                updateSendButton()
            }
        }
        // login suspends inside this collector, so a later request is handled only after the
        // earlier call has finished.
        lifecycleScope.launch { viewModel.loginRequests.collect { login(it) } }
        viewModel.setStepPhoneInput()
    }

    private fun updateSendButton() {
        // Enabled only when no countdown runs and the phone is valid; mid-countdown even a valid
        // phone leaves it disabled.
        sendButton.isEnabled = !countingDown && viewModel.isValidPhone(phone)
    }

    private fun toast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

    private fun showProgress(show: Boolean) {
        // The earlier dialog is dismissed first, so at most one loading dialog exists;
        // dismissAllowingStateLoss does not throw when the state is already saved.
        loading?.dismissAllowingStateLoss()
        loading = if (show) LoadingDialogFragment().also { it.show(supportFragmentManager, LOADING_TAG) } else null
    }

    private suspend fun login(request: LoginRequest) {
        // Any request other than CodeLogin is sent as a password login; its code field carries the
        // password.
        val type = if (request is LoginRequest.CodeLogin) "code" else "password"
        // The flow emits one answer; an HttpException, which Retrofit throws for a non-2xx answer,
        // shows tip_login_failed, and any other error shows tip_login_error.
        flow { emit(LoginApis.login(type, encodePhone(request.phone), request.code)) }
            .onEach(::showRoles)
            .catchError(false) { e -> toast(if (e is HttpException) R.string.tip_login_failed else R.string.tip_login_error) }
            .collect()
    }

    private fun showRoles(items: List<RoleSelectDialog.RoleSelectItem>) {
        val dialog = RoleSelectDialog()
        // The accounts are set on the new dialog before it is shown.
        dialog.getRoleItems().value = items
        // The result always carries the role's name; the account ID extra is added only when the
        // item has one, so a reader of the result must handle its absence.
        dialog.onRoleSelected = { item ->
            val result = Intent().putExtra(EXTRA_ROLE, item.loginUserRole.name)
            item.accountId?.let { result.putExtra(EXTRA_ACCOUNT_ID, it) }
            setResult(RESULT_OK, result)
            finish()
        }
        dialog.show(supportFragmentManager, ROLE_DIALOG_TAG)
    }

    /** The role dialog was closed by back on its first page: the user stays on the login screen. */
    fun onRoleSelectDialogClosed() {
        EventLogger.log("/LoginActivity/roleSelectDialogClosed")
    }

    companion object {
        const val EXTRA_ACCOUNT_ID = "account_id"
        const val EXTRA_ROLE = "role"
        /**
         * The two tags name this activity's fragments in supportFragmentManager.
         */
        const val LOADING_TAG = "loading"
        const val ROLE_DIALOG_TAG = "role_select"
    }
}
