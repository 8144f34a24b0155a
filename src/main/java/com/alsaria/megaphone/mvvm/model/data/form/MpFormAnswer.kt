package com.alsaria.megaphone.mvvm.model.data.form

import json.JsonName

/**
 * Shares the question_id JSON key with MpFormQuestion, which links each answer to its question.
 */
data class MpFormAnswer(
  val options: List<MpFormOption>?,
  @JsonName("question_id") val questionId: String,
  @JsonName("text_input") val textInput: String?,
)
