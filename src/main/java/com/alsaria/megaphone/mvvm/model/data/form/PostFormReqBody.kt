/*
 * Wraps the list of MpFormAnswer objects sent as a form's request body.
 */
package com.alsaria.megaphone.mvvm.model.data.form

import com.squareup.moshi.Json as JsonName

data class PostFormReqBody(
  @JsonName(name = "answers") val answers: List<MpFormAnswer>,
)
