/*
 * Holds an integer rate for a question and hands Answer that question id plus the Choice type
 * value.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

import rating.AnswerType as QuestionType

data class ScoreAnswer(
    @JsonName(name = "question_id")
    override val questionId: Int,
    @JsonName(name = "rate")
    val rate: Int,
) : Answer(
    questionId = questionId,
    type = QuestionType.Choice.value,
)
