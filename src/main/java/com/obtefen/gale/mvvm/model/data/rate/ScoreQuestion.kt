package com.obtefen.gale.mvvm.model.data.rate

import json.JsonName

import question.QuestionType

/**
 * Passes its fields to Question and always sets the type to QuestionType.Choice.value.
 */
data class ScoreQuestion(
    @JsonName("id")
    override val id: Int,
    @JsonName("payload")
    override val payload: String,
    @JsonName("category")
    override val category: String,
) : Question(
    id = id,
    payload = payload,
    category = category,
    type = QuestionType.Choice.value
)
