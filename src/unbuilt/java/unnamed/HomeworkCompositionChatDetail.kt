/*
 * Immutable detail for a composition homework with chat, correction and status data. It extends
 * HomeworkCompositionBase and meets GenreRequirements by overriding genres. Its nullable image
 * lists, chat, status, genres, unit and arrangement mappings may be absent.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.RevisedArrangeMapping
import com.bramenia.android.metis.thoth.api.UnitComposition

data class HomeworkCompositionChatDetail(
    val arrangedTime: Long,
    val articleImageUrls: List<String>?,
    val chat: HomeworkChat?,
    val correctId: String,
    val homeworkId: String,
    val openChat: Boolean,
    val openCorrect: Boolean,
    val status: HomeworkStatus?,
    val submittedCount: Int,
    val teacherName: String,
    val title: String,
    val materialCount: Int,
    override val genres: List<Genres>?,
    val unitComposition: UnitComposition?,
    val arrangeMapping: List<RevisedArrangeMapping>?
) : HomeworkCompositionBase(), GenreRequirements
