/*
 * Question made up only of id, payload text and category, with no option list, unlike
 * ChoiceQuestion.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json
import rating.AnswerType

data class CommentQuestion(
    @Json(name = "id") override val id: Int,
    @Json(name = "payload") override val payload: String,
    @Json(name = "category") override val category: String
) : Question(id, payload, category, AnswerType.Choice.value)
