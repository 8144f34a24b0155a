package com.alsaria.megaphone.mvvm.model.data.form

import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import app.model2.EnumValue
import json.JsonName

/**
 * Media, minimumSelected, options and textInput are nullable, so a question may omit them, while
 * the other fields are always set.
 */
data class MpFormQuestion(
  @JsonName("description") val description: String,
  @JsonName("media") val media: MegaphoneMedia?,
  @JsonName("minimum_selected") val minimumSelected: Int?,
  @JsonName("options") val options: List<MpFormOption>?,
  @JsonName("question_id") val questionId: String,
  @JsonName("required") val required: Boolean,
  @JsonName("text_input") val textInput: String?,
  @JsonName("type") val type: EnumValue,
)
