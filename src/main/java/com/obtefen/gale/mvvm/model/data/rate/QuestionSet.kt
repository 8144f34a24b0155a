package com.obtefen.gale.mvvm.model.data.rate

import ds.JsonName

/**
 * Each entry in questions is one concrete subclass of the sealed Question.
 */
data class QuestionSet(
    @JsonName(name = "id")
    val id: Int,

    @JsonName(name = "questions")
    val questions: List<Question>
)
