/*
 * Moshi's Json annotation maps the JSON key media_id onto mediaId.
 */
package com.alsaria.megaphone.mvvm.model.data.media

import com.squareup.moshi.Json as JsonName

data class UploadMediaResBody(
    @JsonName(name = "media_id")
    val mediaId: String,
)
