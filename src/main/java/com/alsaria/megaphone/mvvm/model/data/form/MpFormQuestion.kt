/*
 * Describes one form question as Moshi reads it from snake_case JSON keys, and an MpFormAnswer
 * points back to it through the same questionId.
 */
package com.alsaria.megaphone.mvvm.model.data.form

import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import app.model2.EnumValue
import com.squareup.moshi.Json as JsonName

/**
 * Only description, questionId, required and type are non-null, while media, options, textInput
 * and minimumSelected may be null.
 */
data class MpFormQuestion(
  @JsonName(name = "description") val description: String,
  @JsonName(name = "media") val media: MegaphoneMedia?,
  @JsonName(name = "minimum_selected") val minimumSelected: Int?,
  @JsonName(name = "options") val options: List<MpFormOption>?,
  @JsonName(name = "question_id") val questionId: String,
  @JsonName(name = "required") val required: Boolean,
  @JsonName(name = "text_input") val textInput: String?,
  @JsonName(name = "type") val type: EnumValue,
)
