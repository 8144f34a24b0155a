/*
 * Moshi model of a media item; only url and type are required, the other fields may be null.
 */
package com.alsaria.megaphone.mvvm.model.data.auth

import com.squareup.moshi.Json
import app.model2.MediaType

data class MegaphoneMedia(
    @Json(name = "preview_url") val previewUrl: String?,
    @Json(name = "url") val url: String,
    @Json(name = "redirect_url") val redirectUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: MediaType,
)
