/*
 * Sealed base for the questions a QuestionSet holds, with JSON names on its shared properties.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

/**
 * type is not open, so subclasses cannot override it.
 */
sealed class Question(
    @JsonName(name = "id")
    open val id: Int,

    @JsonName(name = "payload")
    open val payload: String,

    @JsonName(name = "category")
    open val category: String,

    @JsonName(name = "question_type")
    val type: String
)
