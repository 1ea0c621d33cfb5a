/*
 * Holds the state of a report sheet: a fixed list of three reasons, at most one of them selected,
 * plus one-shot events for opening the sheet and for the student being reported. chooseUser resets
 * the reasons before announcing the student. chooseReason builds each new selection from the
 * unselected base list.
 */
package com.vallenix.zebra.live.module.large.report

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.ReportReasonItem
import unnamed.ReportReasonType
import unnamed.StudentShowVO

class LiveReportViewModel : BaseViewModel() {

    private val reasonList by lazy {
        listOf(
            ReportReasonItem(ReportReasonType.Attack, false),
            ReportReasonItem(ReportReasonType.Porn, false),
            ReportReasonItem(ReportReasonType.Disturb, false),
        )
    }

    val showReportEvent = MutableSharedFlow<Unit>()
    val chooseStudentShowVO = MutableSharedFlow<StudentShowVO>()

    val reportReason = MutableStateFlow(reasonList)

    fun chooseReason(item: ReportReasonItem) {
        val temp = reasonList.toMutableList()
        // Starting from the unselected base list rather than the current value clears any earlier
        // choice, so only one reason ends up selected. item.type must match one of the three
        // types, otherwise index is -1 and removeAt throws.
        val index = reasonList.indexOfFirst { item.type == it.type }
        temp.removeAt(index)
        temp.add(index, item.copy(selected = true))
        reportReason.value = temp
    }

    fun chooseUser(studentShowVO: StudentShowVO) {
        viewModelScope.launch {
            reportReason.emit(reasonList)
            chooseStudentShowVO.emit(studentShowVO)
        }
    }

    fun showReport() {
        viewModelScope.launch {
            showReportEvent.emit(Unit)
        }
    }

}
