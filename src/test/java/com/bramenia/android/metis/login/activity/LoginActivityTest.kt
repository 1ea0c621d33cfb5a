package com.bramenia.android.metis.login.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import appserver.AppServer
import appserver.LoginRoutes
import com.bramenia.android.metis.login.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.LoadingDialogFragment
import unnamed.RoleSelectDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun startServer() = AppServer.start()

    @Test
    fun phoneIsShownFormattedAndOnlyElevenDigitsCanBeSent() {
        val activity = launch()
        type(activity, R.id.login_phone, "13812345678")
        assertEquals("138 1234 5678", text(activity, R.id.login_phone))
        assertTrue(activity.findViewById<View>(R.id.login_send_code).isEnabled)
        type(activity, R.id.login_phone, "1381234567")
        assertFalse(activity.findViewById<View>(R.id.login_send_code).isEnabled)
    }

    @Test
    fun sendingTheCodeShowsLoadingThenToastCodeStepAndCountdown() {
        val activity = launch()
        type(activity, R.id.login_phone, "13700000001")
        click(activity, R.id.login_send_code)
        val loading = activity.supportFragmentManager.findFragmentByTag(LoginActivity.LOADING_TAG) as LoadingDialogFragment
        assertTrue(loading.dialog!!.isShowing)
        assertEquals(string(R.string.metis_dialog_loading), loading.dialog!!.findViewById<TextView>(R.id.login_loading_message).text.toString())
        waitFor { toast() == activity.getString(R.string.tip_fetch_verify_success) }
        passTime(500)
        assertNull(activity.supportFragmentManager.findFragmentByTag(LoginActivity.LOADING_TAG))
        assertTrue(activity.findViewById<View>(R.id.login_code_group).isShown)
        val first = secondsLeft(activity)
        passTime(1000)
        assertEquals(first - 1, secondsLeft(activity))
        assertFalse(activity.findViewById<View>(R.id.login_send_code).isEnabled)
    }

    @Test
    fun sendErrorsGiveTheirToasts() {
        sendCode(launch(), "23812345678")
        waitFor { toast() == string(R.string.tip_bad_phone_number) }
        sendCode(launch(), "13700000003")
        waitFor { toast() == string(R.string.tip_fetch_verify_success) }
        sendCode(launch(), "13700000003")
        waitFor { toast() == string(R.string.tip_fetch_verify_code_too_many_times) }
    }

    @Test
    fun rightCodeLogsInAndThePickedRoleIsTheResult() {
        val activity = launch()
        loginByCode(activity, "13912345678")
        val dialog = waitForRoleDialog(activity)
        assertEquals(string(R.string.login_role_list_title), dialog.getBinding().tvTitle.text.toString())
        find(dialog.getBinding().viewPager) { it is Button && it.text.startsWith("Wang Fang") }!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("TEACHER", shadowOf(activity).resultIntent.getStringExtra(LoginActivity.EXTRA_ROLE))
        assertEquals(2001L, shadowOf(activity).resultIntent.getLongExtra(LoginActivity.EXTRA_ACCOUNT_ID, 0))
    }

    @Test
    fun codeLoginWithoutAccountsShowsNoRolePage() {
        val activity = launch()
        loginByCode(activity, "13700000002")
        assertEquals(string(R.string.login_no_role_title), waitForRoleDialog(activity).getBinding().tvTitle.text.toString())
    }

    @Test
    fun rightPasswordLogsInAndBackOnTheFirstPageClosesTheDialog() {
        val activity = launch()
        type(activity, R.id.login_phone, "13812345678")
        type(activity, R.id.login_password, "zebra2024")
        click(activity, R.id.login_password_submit)
        val dialog = waitForRoleDialog(activity)
        assertTrue(find(dialog.getBinding().viewPager) { it is Button && it.text.startsWith("Li Hua") } != null)
        dialog.getBinding().titleBar.backButton.performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg == "/LoginActivity/roleSelectDialogClosed" })
    }

    @Test
    fun wrongCodeOrPasswordGivesAnErrorToast() {
        val activity = launch()
        type(activity, R.id.login_phone, "13812345678")
        type(activity, R.id.login_password, "wrong")
        click(activity, R.id.login_password_submit)
        waitFor { toast() == string(R.string.tip_login_failed) }
        ShadowToast.reset()
        type(activity, R.id.login_code, "000000")
        click(activity, R.id.login_code_submit)
        waitFor { toast() == string(R.string.tip_login_failed) }
        assertNull(activity.supportFragmentManager.findFragmentByTag(LoginActivity.ROLE_DIALOG_TAG))
    }

    private fun launch() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun string(id: Int) = androidx.test.core.app.ApplicationProvider
        .getApplicationContext<android.content.Context>().getString(id)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
        idle()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun sendCode(activity: Activity, phone: String) {
        type(activity, R.id.login_phone, phone)
        click(activity, R.id.login_send_code)
    }

    private fun loginByCode(activity: Activity, phone: String) {
        sendCode(activity, phone)
        waitFor { toast() == string(R.string.tip_fetch_verify_success) }
        type(activity, R.id.login_code, LoginRoutes.codes.getValue(phone))
        click(activity, R.id.login_code_submit)
    }

    private fun secondsLeft(activity: Activity) = Regex("\\d+").find(text(activity, R.id.login_send_code))!!.value.toInt()

    private fun waitForRoleDialog(activity: LoginActivity): RoleSelectDialog {
        waitFor { (activity.supportFragmentManager.findFragmentByTag(LoginActivity.ROLE_DIALOG_TAG) as? RoleSelectDialog)?.dialog?.isShowing == true }
        idle()
        return activity.supportFragmentManager.findFragmentByTag(LoginActivity.ROLE_DIALOG_TAG) as RoleSelectDialog
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", condition())
    }
}
