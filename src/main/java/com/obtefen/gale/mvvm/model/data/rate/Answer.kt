/*
 * Base for question answers, serialized with question_id and a question_type value.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json

sealed class Answer(
    @Json(name = "question_id") open val questionId: Int,
    @Json(name = "question_type") val type: String
)
