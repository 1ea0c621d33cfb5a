/*
 * List item for the composition submit view, holding its sentence and submit state and passing
 * button actions to onButtonClick.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.UnitComposition

/**
 * Composition Submit item
 */
data class CompositionHomeworkSubmitItem(
    val homeworkId: String,
    val hasMaterial: Boolean,
    val submittable: Boolean,
    override val originSentence: Sentence,
    val unitComposition: UnitComposition?,
    val onButtonClick: (CompositionSubmitView.Action) -> Unit
) : BaseSentenceItem(originSentence, false, {}, false, {}) {

    override val itemId: String
        get() = "CompositionHomeworkSubmitItem"

    // Each state-copy override returns this unchanged, so illegal, expanded and failed transitions
    // leave the item as is.
    override fun copyIllegal() = this

    override fun copyExpanded() = this

    override fun copyNotFailed() = this

    override fun copyFailed() = this

    override fun isCompletelyDisplayed() = true

    // Returns a new instance that can no longer be submitted and whose sentence has its submitted
    // count increased.
    fun copySubmitted(): CompositionHomeworkSubmitItem {
        return copy(submittable = false, originSentence = originSentence.copyWithIncreasedSubmittedCount())
    }
}
