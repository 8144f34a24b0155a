/*
 * Maps the JSON id, payload and category onto a Question, passing each on unchanged and fixing its
 * type to QuestionType.Choice.value.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

import rating.AnswerType as QuestionType

data class ScoreQuestion(
    @JsonName(name = "id")
    override val id: Int,
    @JsonName(name = "payload")
    override val payload: String,
    @JsonName(name = "category")
    override val category: String,
) : Question(
    id = id,
    payload = payload,
    category = category,
    type = QuestionType.Choice.value
)
