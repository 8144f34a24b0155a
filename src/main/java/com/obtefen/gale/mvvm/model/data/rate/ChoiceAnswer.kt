/*
 * Answer carrying the selected option strings, written under the JSON key option.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json
import rating.AnswerType

data class ChoiceAnswer(
    @Json(name = "question_id") override val questionId: Int,
    @Json(name = "option") val options: List<String>
) : Answer(questionId, AnswerType.Choice.value)
