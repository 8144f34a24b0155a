package com.alsaria.hiring.mvvm.model.data.media

import com.squareup.moshi.Json

/**
 * Moshi maps the keys url and media_id; both fields are nullable.
 */
data class UploadMediaResBody(
    @Json(name = "url") val url: String?,
    @Json(name = "media_id") val mediaId: String?
)
