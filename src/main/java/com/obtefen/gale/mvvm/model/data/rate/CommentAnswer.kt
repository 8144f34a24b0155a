/*
 * Answer holding free text, serialized under comment alongside the question id.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json
import rating.AnswerType

data class CommentAnswer(
    @Json(name = "question_id") override val questionId: Int,
    @Json(name = "comment") val comment: String
) : Answer(questionId, AnswerType.Choice.value)
