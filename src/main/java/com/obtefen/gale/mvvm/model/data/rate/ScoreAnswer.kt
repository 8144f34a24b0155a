package com.obtefen.gale.mvvm.model.data.rate

import json.JsonName

import question.QuestionType

/**
 * Always tells Answer its type is QuestionType.Choice, and adds the rate value.
 */
data class ScoreAnswer(
    @JsonName("question_id")
    override val questionId: Int,
    @JsonName("rate")
    val rate: Int,
) : Answer(
    questionId = questionId,
    questionType = QuestionType.Choice.value,
)
