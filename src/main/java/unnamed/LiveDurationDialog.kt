/*
 * Lets the user pick a duration on two wheels, hours 0–12 and minutes 0–55 in five-minute steps.
 * create seeds the picks from milliseconds and stores the callback. Each pick updates the state
 * and enables submit only for 1 to 720 minutes total, and submit passes hour and minute to
 * onSubmit and then dismisses.
 */
package unnamed

import android.view.View
import com.bramenia.android.metis.ca.databinding.DialogLiveDurationBinding

class LiveDurationDialog :
    BaseTitleDialog() {
    companion object {
        fun create(
            initDuration: Long,
            onSubmit: ((Int, Int) -> Unit)?,
        ): LiveDurationDialog {
            return LiveDurationDialog().apply {
                // Integer division drops the remainder, e.g. 5_400_000 ms gives 1 hour and, below,
                // 30 minutes.
                selectedHour = (initDuration / 3600_000).toInt()
                // Minutes are taken modulo 60, so the remainder after whole hours lands in the
                // minute picker, rounded down to its five-minute steps.
                selectedMinute = ((initDuration / 60_000) % 60).toInt() / 5 * 5
                this.onSubmit = onSubmit
            }
        }
    }

    private val viewBindingLazy =
        lazy {
            DialogLiveDurationBinding.inflate(layoutInflater)
        }

    private val hourOptions = (0..12).toList()
    private val minuteOptions = (0..55 step 5).toList()

    private var selectedHour = 0
    /**
     * These defaults, 0 h 30 min, apply only when the dialog is built without create.
     */
    private var selectedMinute = 30
    var onSubmit: ((Int, Int) -> Unit)? = null

    override val title: CharSequence
        get() = "课程时长"

    override val subtitle: CharSequence
        get() = ""

    override val iconRes: Int
        get() = R.drawable.icon_close

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun createContentView(): View {
        setupViews()
        return getViewBinding().root
    }

    private fun setupViews() {
        getViewBinding().root.setOnClickListener { onCloseClick(it) }
        // A null listener still makes the content clickable, so taps inside it do not reach the
        // root's close handler.
        getViewBinding().contentLayout.setOnClickListener(null)

        // Each wheel gets its labels, the index of the current pick, and a callback that receives
        // the chosen index.
        getViewBinding().hourList.setData(
            hourOptions.map { "${it}小时" },
            hourOptions.indexOf(selectedHour),
        ) { index ->
            selectedHour = hourOptions[index]
            refreshSubmitState()
        }

        getViewBinding().minuteList.setData(
            minuteOptions.map { "${it}分" },
            minuteOptions.indexOf(selectedMinute),
        ) { index ->
            selectedMinute = minuteOptions[index]
            refreshSubmitState()
        }

        getViewBinding().submit.setOnClickListener { onSubmitClick(it) }
        // Run once so submit matches the seeded picks, e.g. 0 h 0 min starts disabled.
        refreshSubmitState()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        // Without a callback the dialog only dismisses.
        onSubmit?.invoke(selectedHour, selectedMinute)
        dismiss()
    }

    // Valid durations are between 1 minute and 12 hours inclusive.
    fun isDurationValid(): Boolean {
        // For example, 12 h 55 min gives 775, which is invalid, and 0 h 0 min gives 0, which is
        // also invalid.
        val totalMinutes = selectedHour * 60 + selectedMinute
        return totalMinutes in 1..720
    }

    private fun refreshSubmitState() {
        getViewBinding().submit.isEnabled = isDurationValid()
    }

    fun getViewBinding(): DialogLiveDurationBinding {
        return viewBindingLazy.value
    }
}
