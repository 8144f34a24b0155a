package app.model2

import com.obtefen.gale.R
import com.squareup.moshi.Json

/**
 * Type of a megaphone form question, one per kind of answer the form screen takes; [resId] is
 * its label on the question card.
 */
enum class EnumValue(val resId: Int) {
    @Json(name = "multiple_choice") MultipleChoice(R.string.form_type_multiple_choice),
    @Json(name = "multiple_selection") MultipleSelection(R.string.form_type_multiple_selection),
    @Json(name = "scoring") Scoring(R.string.form_type_scoring),
    @Json(name = "ranking") Ranking(R.string.form_type_ranking),
    @Json(name = "short_answer") ShortAnswer(R.string.form_type_short_answer);
}
