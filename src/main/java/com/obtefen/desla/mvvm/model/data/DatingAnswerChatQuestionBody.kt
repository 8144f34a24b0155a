/*
 * Moshi request body carrying a message id and its answer text.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json

data class DatingAnswerChatQuestionBody(
    @Json(name = "message_id") val messageId: String,
    @Json(name = "answer") val answer: String
)
