package com.alsaria.megaphone.mvvm.model.data.media

import json.JsonName

/**
 * Response to an upload; the id arrives under JSON key media_id.
 */
data class UploadMediaResBody(
    @JsonName("media_id")
    val mediaId: String,
)
