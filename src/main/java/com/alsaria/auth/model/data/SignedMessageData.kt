/*
 * Holds an optional signed string that Moshi maps from the JSON "signed" field.
 */
package com.alsaria.auth.model.data

import com.squareup.moshi.Json as JsonName

data class SignedMessageData(
        @JsonName(name = "signed")
        val signed: String?
)
