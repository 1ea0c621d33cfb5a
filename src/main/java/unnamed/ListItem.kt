package unnamed

import android.view.Gravity

/** A row of a typed list. */
interface ListItem

/** A row of text; color is its text colour, textSizeDp its size in dp. */
class TextItem(val text: CharSequence, color: Int) : ListItem {
    var textSizeDp = 16
    var textColor = color
    var gravity = Gravity.CENTER
}

/** A choice with an id that the user can select. */
class SelectItem(private val id: Long, val text: CharSequence) : ListItem {
    private var selected = false

    fun getId(): Long = id

    fun isSelected(): Boolean = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}

/** The grades of each school stage with their ids, from the app's resources (values/strings_dialogs.xml). */
object GradeOptions {
    fun primaryGrades() = grades(R.array.grade_primary_names, R.array.grade_primary_ids)

    fun juniorHighGrades() = grades(R.array.grade_junior_high_names, R.array.grade_junior_high_ids)

    fun seniorHighGrades() = grades(R.array.grade_senior_high_names, R.array.grade_senior_high_ids)

    private fun grades(names: Int, ids: Int): List<SelectItem> {
        val resources = AppContextProvider.get().resources
        val idValues = resources.getIntArray(ids)
        return resources.getStringArray(names).mapIndexed { i, name -> SelectItem(idValues[i].toLong(), name) }
    }
}
