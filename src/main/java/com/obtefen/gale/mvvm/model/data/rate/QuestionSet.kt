/*
 * Groups a list of Question values from JSON under one id.
 */
package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

/**
 * questions is non-null but may be empty.
 */
data class QuestionSet(
    @JsonName(name = "id")
    val id: Int,

    @JsonName(name = "questions")
    val questions: List<Question>
)
