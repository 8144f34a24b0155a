/*
 * Holds one answer to a form question, serialized by Moshi under snake_case JSON keys.
 */
package com.alsaria.megaphone.mvvm.model.data.form

import com.squareup.moshi.Json as JsonName

data class MpFormAnswer(
  val options: List<MpFormOption>?,
  @JsonName(name = "question_id") val questionId: String,
  @JsonName(name = "text_input") val textInput: String?,
)
