package unnamed

/** A reason to report a student for, and whether the user picked it. */
data class ReportReasonItem(val type: ReportReasonType, val selected: Boolean)

enum class ReportReasonType { Attack, Porn, Disturb }

/** A student as the class room shows them. */
data class StudentShowVO(val userId: Int, val name: String)
