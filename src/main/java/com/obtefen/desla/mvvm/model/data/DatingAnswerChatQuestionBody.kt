package com.obtefen.desla.mvvm.model.data

import ds.q_2

/**
 * Body pairing an answer with the chat message identified by messageId.
 */
data class DatingAnswerChatQuestionBody(
    @q_2(name = "message_id") val messageId: String,
    @q_2(name = "answer") val answer: String
)
