/*
 * Question with selectable options, read from the JSON array choice, where each option holds a
 * string id and a display name.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json
import rating.AnswerType

data class ChoiceQuestion(
    @Json(name = "id") override val id: Int,
    @Json(name = "payload") override val payload: String,
    @Json(name = "category") override val category: String,
    @Json(name = "choice") val choice: List<Option>
) : Question(id, payload, category, AnswerType.Choice.value) {

    data class Option(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String
    )

}
