package app.model2

import com.squareup.moshi.Json

/**
 * Type of a megaphone form question, one per kind of answer the form screen takes.
 */
enum class EnumValue {
    @Json(name = "multiple_choice") MultipleChoice,
    @Json(name = "multiple_selection") MultipleSelection,
    @Json(name = "scoring") Scoring,
    @Json(name = "ranking") Ranking,
    @Json(name = "short_answer") ShortAnswer;
}
