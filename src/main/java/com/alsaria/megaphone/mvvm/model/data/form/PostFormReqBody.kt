package com.alsaria.megaphone.mvvm.model.data.form

import json.JsonName

/**
 * Answers is non-null, so an empty list rather than null means no answers.
 */
data class PostFormReqBody(
  @JsonName("answers") val answers: List<MpFormAnswer>,
)
