/*
 * Shows teacher dialogs in a bare AppCompatActivity and checks their rows, selection, results and
 * closing: GradeSelectDialog's staged grade grid, LiveDurationDialog's hour and minute lists, and
 * PcTipDialog's copyable link. Every show or click is followed by idle, because the main looper is
 * paused and fragment transactions, layout and dismissal happen only when it runs. Rows are read
 * through row, which scrolls the list first so the position has a bound view holder.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TeacherDialogsTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own activity.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity get() = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every dialog goes under tag "d", which the recreate test uses to find the restored one.
     */
    private fun show(dialog: DialogFragment) = dialog.also { it.show(activity.supportFragmentManager, "d"); idle() }

    /**
     * Scrolls first because findViewHolderForAdapterPosition gives null for a position with no
     * bound view, and the !! would then fail the test.
     */
    private fun row(list: RecyclerView, position: Int): TextView {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView as TextView
    }

    private fun tap(list: RecyclerView, position: Int) = row(list, position).performClick().also { idle() }

    /**
     * Preselects the given grade ids and hands the result's data list to onResult; the default
     * ignores it.
     */
    private fun showGrades(vararg ids: Long, onResult: (List<SelectItem>) -> Unit = {}) =
        show(GradeSelectDialog().setSelectedIds(ids.toList()).setResultListener { onResult(it.data) }) as GradeSelectDialog

    @Test
    fun gradeDialogListsStagesPreselectsTogglesAndConfirms() {
        var result: List<SelectItem>? = null
        val dialog = showGrades(2L, 8L) { result = it }
        val list = dialog.getViewBinding().recyclerviewContent
        // 15 rows: stage headers at 0, 7 and 11, with the twelve grade rows between them.
        assertEquals(15, list.adapter!!.itemCount)
        assertEquals(listOf("小学", "初中", "高中"), listOf(0, 7, 11).map { row(list, it).text.toString() })
        assertTrue(row(list, 2).isSelected)
        assertFalse(row(list, 1).isSelected)
        // Tapping row 1 selects it and tapping the preselected row 2 clears it, so confirm returns
        // ids 1 and 8 and closes the dialog.
        tap(list, 1)
        tap(list, 2)
        assertTrue(row(list, 1).isSelected)
        assertFalse(row(list, 2).isSelected)
        dialog.getViewBinding().tvConfirm.performClick()
        idle()
        assertEquals(listOf(1L, 8L), result!!.map { it.getId() })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun gradeDialogRecreatedBySystemKeepsItsPreselection() {
        showGrades(2L)
        // recreate destroys and rebuilds the activity, so row 2 must still be selected in the
        // restored dialog, not only on the first show.
        controller.recreate()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("d") as GradeSelectDialog
        assertTrue(row(dialog.getViewBinding().recyclerviewContent, 2).isSelected)
    }

    @Test
    fun gradesFillThreeColumnsUnderFullWidthHeaders() {
        val list = showGrades().getViewBinding().recyclerviewContent
        // Grades lie three per line: rows 1 to 3 step rightward and row 4 wraps under row 1, while
        // header row 7 is wider than two grade cells because it spans the line.
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        val lefts = (1..4).map { row(list, it).left }
        assertTrue(lefts[0] < lefts[1] && lefts[1] < lefts[2])
        assertEquals(lefts[0], lefts[3])
        assertTrue(row(list, 7).width > 2 * row(list, 1).width)
    }

    @Test
    fun resetClearsSelectionWithoutResultAndStaysOpen() {
        var result: List<SelectItem>? = null
        val dialog = showGrades(1L, 12L) { result = it }
        // Reset clears every grade row, sends no result and leaves the dialog open.
        dialog.getViewBinding().tvReset.performClick()
        idle()
        val list = dialog.getViewBinding().recyclerviewContent
        assertTrue((1..14).none { row(list, it).isSelected })
        assertNull(result)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun durationDialogShowsInitialDurationAndSubmitsPick() {
        var picked: Pair<Int, Int>? = null
        // 5,400,000 ms is 90 minutes, shown as hour row 1 and minute row 6, so minute rows step by
        // 5 from 0; tapping hour 2 and minute 3 submits 2 and 15.
        val dialog = show(LiveDurationDialog.create(5_400_000) { h, m -> picked = h to m }) as LiveDurationDialog
        val binding = dialog.getViewBinding()
        assertTrue(row(binding.hourList, 1).isSelected)
        assertEquals("1小时", row(binding.hourList, 1).text.toString())
        assertTrue(row(binding.minuteList, 6).isSelected)
        assertEquals("30分", row(binding.minuteList, 6).text.toString())
        tap(binding.hourList, 2)
        tap(binding.minuteList, 3)
        assertFalse(row(binding.hourList, 1).isSelected)
        binding.submit.performClick()
        idle()
        assertEquals(2 to 15, picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun submitIsDisabledOutsideOneMinuteToTwelveHours() {
        val binding = (show(LiveDurationDialog.create(5_400_000, null)) as LiveDurationDialog).getViewBinding()
        // Submit is off at 0 h 0 min, on at 0 h 5 min, off at 12 h 5 min and on at 12 h 0 min; an
        // initial duration of 0 also opens disabled.
        tap(binding.hourList, 0)
        tap(binding.minuteList, 0)
        assertFalse(binding.submit.isEnabled)
        tap(binding.minuteList, 1)
        assertTrue(binding.submit.isEnabled)
        tap(binding.hourList, 12)
        assertFalse(binding.submit.isEnabled)
        tap(binding.minuteList, 0)
        assertTrue(binding.submit.isEnabled)
        assertFalse((show(LiveDurationDialog.create(0, null)) as LiveDurationDialog).getViewBinding().submit.isEnabled)
    }

    @Test
    fun pcTipShowsUrlCopiesItAndCloses() {
        // The shown link must equal the pc_download_url string; copy puts it on the clipboard with
        // a toast, and close dismisses the dialog.
        val dialog = show(PcTipDialog())
        val root = dialog.requireView()
        val url = root.findViewById<TextView>(com.bramenia.android.metis.ca.R.id.pcUrl).text.toString()
        assertEquals(activity.getString(R.string.pc_download_url), url)
        root.findViewById<TextView>(com.bramenia.android.metis.ca.R.id.copyLink).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        root.findViewById<TextView>(com.bramenia.android.metis.ca.R.id.close).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }
}
